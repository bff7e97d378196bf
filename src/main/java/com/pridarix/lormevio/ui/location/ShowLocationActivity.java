/*
 * Shows one read-only point on a Google map, with a pin whose title is the address. start packs
 * longitude, latitude and address into the Intent. onPreInit restores them from the saved-state
 * bundle when there is one, otherwise from the Intent. initView asks the map fragment for its map
 * asynchronously, and onMapReady then draws the marker and centres the camera on it.
 * onSaveInstanceState writes the same three keys, so a recreated activity rebuilds the same
 * location.
 */
package com.pridarix.lormevio.ui.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.hjq.bar.TitleBar;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;

import com.hjq.bar.OnTitleBarListener;

public class ShowLocationActivity extends BaseCustomActivity implements OnMapReadyCallback {
    /**
     * These keys serve both as Intent extra names and as saved-state keys, which lets onPreInit
     * read either source the same way.
     */
    private static final String KEY_LATITUDE = "ShowLocationActivity.tag_latitude_key";
    private static final String KEY_LONGITUDE = "ShowLocationActivity.tag_longitude_key";
    private static final String KEY_ADDRESS = "ShowLocationActivity.tag_address_key";

    public SupportMapFragment mapFragment;

    private GoogleMap map;

    private TitleBar titleBar;

    private LatLng location;
    private String address;

    private CharSequence formatAddress() {
        if (TextUtils.isEmpty(address)) {
            return "";
        }
        String[] addrs = address.split(",");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < addrs.length; i++) {
            if (isUrl(addrs[i])) {
                continue;
            }
            builder.append(addrs[i]);
            builder.append("\n");
        }

        // Removes the newline appended after the last kept segment; the length check covers the
        // case where every segment was skipped.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * This is a case-sensitive prefix test, so https also matches, while a segment with a space
     * after the comma does not.
     */
    private boolean isUrl(String str) {
        return str != null && str.startsWith("http");
    }

    /**
     * The argument order is longitude then latitude, while onPreInit builds the LatLng latitude
     * first.
     */
    public static void start(Context context, double longitude, double latitude, String address) {
        Intent intent = new Intent(context, ShowLocationActivity.class);
        intent.putExtra(KEY_LONGITUDE, longitude);
        intent.putExtra(KEY_LATITUDE, latitude);
        intent.putExtra(KEY_ADDRESS, address);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.tb_act_area_list_top);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.bmapView);
        // onMapReady reads location, so onPreInit must have filled it before this callback
        // arrives.
        mapFragment.getMapAsync(this);//回调此方法后，才能进行初始化
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_location_show;
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // A second call would add a duplicate marker, so only the first map delivered is used.
        if (map != null) {
            return;
        }
        map = googleMap;
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);


        BitmapDescriptor bitmapDescriptor =
                BitmapDescriptorFactory
                        // 指定一个图片
                        .fromResource(R.mipmap.map_pin);
        MarkerOptions options = new MarkerOptions()
                .position(location)
                .title(address)
                .icon(bitmapDescriptor);
        Marker marker = googleMap.addMarker(options);
        if (marker != null) {
            // Display the info window of the marker.
            marker.showInfoWindow();
        }

        googleMap.getUiSettings().setScrollGesturesEnabled(true);
        googleMap.getUiSettings().setZoomGesturesEnabled(true);

        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // This relies on onPreInit having set location; onPreInit reads this bundle back when the
        // activity is recreated.
        outState.putDouble(KEY_LONGITUDE, location.longitude);
        outState.putDouble(KEY_LATITUDE, location.latitude);
        outState.putString(KEY_ADDRESS, address);
    }

    @Override
    public void onPreInit(Bundle extra) {
        // A null bundle means a fresh start, so values come from the Intent. Missing coordinates
        // default to 0, giving the point 0,0, and a missing address stays null.
        if (extra == null) {
            Intent intent = getIntent();
            double longitude = intent.getDoubleExtra(KEY_LONGITUDE, 0);
            double latitude = intent.getDoubleExtra(KEY_LATITUDE, 0);
            location = new LatLng(latitude, longitude);
            address = intent.getStringExtra(KEY_ADDRESS);
        } else {
            double longitude = extra.getDouble(KEY_LONGITUDE, 0);
            double latitude = extra.getDouble(KEY_LATITUDE, 0);
            location = new LatLng(latitude, longitude);
            address = extra.getString(KEY_ADDRESS);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }
}
