/*
 * Lets the user pick a point on a Google map and hands back its coordinates and a geocoded
 * address. The result goes either to a static LocationProvider.Callback registered through start
 * or, when none is set, back as an activity result. Once the map fragment reports ready, the code
 * turns on the my-location layer and moves the camera to the fused provider's last location. It
 * then loads up to five nearby places into parallel arrays and pins the LocationManager's last
 * known position, which also becomes the selected point. The static accessor methods give the
 * anonymous listeners access to this instance's state.
 */
package com.pridarix.lormevio.ui.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.hjq.bar.TitleBar;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.library.utils.StringUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.netease.nim.uikit.listener.LocationProvider;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.upload.FormDataParams;

import io.reactivex.observers.DisposableObserver;

import com.hjq.bar.OnTitleBarListener;

import app.account2.LoadingDialog2;

import app.api.ApiClient;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LocationActivity extends BaseCustomActivity implements OnMapReadyCallback {
    public static final String TAG = "LocationActivity";
    // bundle tag
    private static final String RECHOOSE_ABLE_KEY = "LocationActivity.TAG.RECHOOSE.ABLE";

    private static final int DEFAULT_ZOOM = 15;
    private static final int MAP_TYPE_NORMAL = 1;
    private static final String KEY_CAMERA_POSITION = "camera_position";
    private static final String KEY_LOCATION = "location";
    private static final int REQUEST_CODE_LOCATION = 291;
    /**
     * Static so that start can store it before the activity exists. It is shared by every
     * instance, a later start replaces it, and onDestroy clears it.
     */
    private static LocationProvider.Callback callback;
    /**
     * Camera target used when the fused last-location task fails; it is also exposed through
     * getDefaultLatLng.
     */
    private final LatLng defaultLatLng = new LatLng(-33.8523341, 151.2106085);
    /**
     * Upper bound on how many place likelihoods loadNearbyPlaces copies into the place arrays.
     */
    private static final int MAX_PLACES = 5;
    private boolean useMyLocation = true;
    private TitleBar titleBar;
    public SupportMapFragment mapFragment;
    /**
     * Set only by chooseLocationProvider from the LocationManager's last known position. The
     * back-to-origin button re-pins it and does nothing while it is null.
     */
    private LatLng lastKnownLatLng;
    private ImageView pinImage;
    private TextView pinText;
    /**
     * The point the right title-bar button returns. It is seeded from the intent extra keyed by
     * TAG and overwritten by each showMarker call.
     */
    private LatLng selectedLatLng;
    private Point point = null;
    private boolean rechooseAble;
    private ImageView backOriginImage;
    private boolean locateOnStart = true;
    private GoogleMap googleMap;
    private CameraPosition cameraPosition;
    private PlacesClient placesClient;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * The four place arrays are parallel: index i of each holds one place from the same
     * findCurrentPlace result, and loadNearbyPlaces replaces all four together.
     */
    private LatLng[] placeLatLngs;
    private String[] placeNames;
    private String[] placeAddresses;
    private List[] placeAttributions;
    private Location lastLocation;
    /**
     * Holds the snapshot upload subscription so that onDestroy can dispose it.
     */
    private Disposable disposable;
    private Geocoder geocoder;
    private LocationManager locationManager;
    //定位提供者
    private String providerName;
    /**
     * When true, showMarker places the pin without moving the camera.
     */
    private boolean skipCameraMove = false;



    /**
     * The activity is launched with plain startActivity, so a caller of this method hears about
     * the chosen point only through the stored callback.
     */
    public  static void start(Context context, LocationProvider.Callback callback){
        LocationActivity.callback=callback;
        context.startActivity(new Intent(context,LocationActivity.class));
    }


    public static LocationProvider.Callback getCallback() {
        return callback;
    }

    /**
     * Accessors like this one take the instance explicitly; the anonymous listeners below read and
     * write the activity's state through them.
     */
    public static LatLng getSelectedLatLng(LocationActivity locationActivity) {
        return locationActivity.selectedLatLng;
    }

    public static LatLng[] getPlaceLatLngs(LocationActivity locationActivity) {
        return locationActivity.placeLatLngs;
    }

    public static LatLng[] setPlaceLatLngs(LocationActivity locationActivity, LatLng[] placeLatLngs) {
        locationActivity.placeLatLngs = placeLatLngs;
        return placeLatLngs;
    }

    public static String[] getPlaceNames(LocationActivity locationActivity) {
        return locationActivity.placeNames;
    }

    public static String[] setPlaceNames(LocationActivity locationActivity, String[] placeNames) {
        locationActivity.placeNames = placeNames;
        return placeNames;
    }

    public static String[] getPlaceAddresses(LocationActivity locationActivity) {
        return locationActivity.placeAddresses;
    }

    public static String[] setPlaceAddresses(LocationActivity locationActivity, String[] placeAddresses) {
        locationActivity.placeAddresses = placeAddresses;
        return placeAddresses;
    }

    /**
     * Delegates to returnResult, which dismisses the loading dialog, reports to the callback if
     * one is set, and finishes.
     */
    public static void finishWithAddress(LocationActivity locationActivity, double longitude, double latitude, String  addressFromMarker) {
        locationActivity.returnResult(  longitude,   latitude, addressFromMarker);
    }

    public static Location getLastLocation(LocationActivity locationActivity) {
        return locationActivity.lastLocation;
    }

    public static Location setLastLocation(LocationActivity locationActivity, Location lastLocation) {
        locationActivity.lastLocation = lastLocation;
        return lastLocation;
    }

    public static GoogleMap getGoogleMap(LocationActivity locationActivity) {
        return locationActivity.googleMap;
    }

    public static LatLng getDefaultLatLng(LocationActivity locationActivity) {
        return locationActivity.defaultLatLng;
    }

    public static void triggerPlaceLoad(LocationActivity locationActivity) {
        locationActivity.loadNearbyPlaces();
    }

    public static List[] getPlaceAttributions(LocationActivity locationActivity) {
        return locationActivity.placeAttributions;
    }

    public static List[] setPlaceAttributions(LocationActivity locationActivity, List[] placeAttributions) {
        locationActivity.placeAttributions = placeAttributions;
        return placeAttributions;
    }

    /**
     * readIntent must run before initViews, because initViews reads rechooseAble to decide whether
     * the back-to-origin button shows.
     */
    @Override
    public void initView() {
        readIntent();
        initViews();

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // initListeners dereferences titleBar and backOriginImage, so it relies on initViews
        // having looked them up first.
        initListeners();
    }




    @Override
    public int getLayoutId() {

        return R.layout.activity_location;
    }

    /**
     * Asks the fused provider for its cached last location. On success the camera moves there at
     * DEFAULT_ZOOM. On failure it falls back to defaultLatLng and hides the my-location button. In
     * both cases the nearby-place load starts afterwards. A successful task with a null location
     * leaves the camera where it is.
     */
    private void getDeviceLocation() {
        try {
            if (useMyLocation) {
                // A SecurityException from this call is only logged below; then neither the camera
                // move nor the place load happens.
                final Task<Location> locationResult = fusedLocationClient.getLastLocation();
                locationResult.addOnCompleteListener(this, new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        if (task.isSuccessful()) {
                            lastLocation = task.getResult();
                            if (lastLocation != null) {
                                googleMap.moveCamera(CameraUpdateFactory
                                        .newLatLngZoom(new LatLng(lastLocation.getLatitude(),
                                                lastLocation.getLongitude()), DEFAULT_ZOOM));
                            }
                        } else {
                            Log.d(TAG, "Current location is null. Using defaults.");
                            Log.e(TAG, "Exception: %s", task.getException());
                            googleMap.moveCamera(CameraUpdateFactory
                                    .newLatLngZoom(defaultLatLng, DEFAULT_ZOOM));
                            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                        }
                        // Runs after either branch, so places load whether or not a location was
                        // found. googleMap is already set, because onMapReady assigns it before
                        // calling getDeviceLocation.
                        triggerPlaceLoad(LocationActivity.this);
                    }
                });
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage(), e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned result resets the back-to-origin icon, undoing the selected icon that
        // onBackOriginClick sets.
        backOriginImage.setImageResource(R.mipmap.back_origin_normal);
        switch (requestCode) {
            //选择地点
            case REQUEST_CODE_LOCATION:
                if (resultCode==RESULT_OK){
                    LatLng latLng = data.getParcelableExtra("LatLng");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Portrait is requested first. The saved location and camera position are restored before
        // super.onCreate, so they are in place for anything it triggers.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (savedInstanceState != null) {
            lastLocation = savedInstanceState.getParcelable(KEY_LOCATION);
            cameraPosition = savedInstanceState.getParcelable(KEY_CAMERA_POSITION);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Disposing stops an unfinished snapshot upload from reaching its observer, which would
        // call the callback and finish. Nulling the static callback keeps it from outliving this
        // screen.
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
        if (googleMap != null) {
            googleMap.clear();
        }
        callback = null;
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // Only the first map handed over is set up; later calls return at once.
        if (this.googleMap != null) {
            return;
        }
        // The three setup steps below all dereference googleMap, so the field is assigned first.
        this.googleMap = googleMap;
        enableMyLocation();
        getDeviceLocation();
        chooseLocationProvider();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is saved only once the map exists, since the camera position comes from it;
        // lastLocation may be null and is stored as null.
        if (googleMap != null) {
            //记录当前视角
            outState.putParcelable(KEY_CAMERA_POSITION, googleMap.getCameraPosition());
            //记录当前位置
            outState.putParcelable(KEY_LOCATION, lastLocation);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * 选择合适的定位方式
     */
    private void chooseLocationProvider() {
        //设置地图以正常模式显示
        googleMap.setMapType(MAP_TYPE_NORMAL);
        //系统服务中获取定位管理者
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // 判断当前设备中启用的位置更新提供程序列表
        List<String> providers = locationManager.getProviders(true);
        // Only enabled providers are listed. Network is preferred over GPS, and the passive branch
        // only logs, so with passive alone no pin is shown and lastKnownLatLng stays unset.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            // 如果是网络定位
            Log.e("TAG", "如果是网络定位");
            providerName = LocationManager.NETWORK_PROVIDER;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // 这里可能需要检查权限，但在这个示例代码中我们假设权限已经被授予
            }
            // 获取最后一次已知的位置
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Without fine or coarse permission the method ends here, which also skips the
                // gesture settings at its end.
                return;
            }
            // When the provider has no last fix, getLastKnownLocation returns null; then no pin is
            // drawn and lastKnownLatLng keeps its earlier value.
            Location lastKnownLocation = locationManager.getLastKnownLocation(providerName);
            if (lastKnownLocation != null) {
                // 将最后一次已知的位置坐标用LatLng的对象进行封装
                LatLng desLocation = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
                // Kept for the back-to-origin button; showMarker also makes this the selected
                // point.
                lastKnownLatLng = desLocation;
                // 在地图上显示地图图标和提示文本
                showMarker(desLocation);
            }
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            // 如果是GPS定位
            Log.e("TAG", "如果是GPS定位");
            providerName = LocationManager.GPS_PROVIDER;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // 这里可能需要检查权限，但在这个示例代码中我们假设权限已经被授予
            }
            // 获取最后一次已知的位置
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Location lastKnownLocation = locationManager.getLastKnownLocation(providerName);
            if (lastKnownLocation != null) {
                // 将最后一次已知的位置坐标用LatLng的对象进行封装
                LatLng desLocation = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
                // Same handling as the network branch: remembered for back-to-origin, then pinned
                // and selected by showMarker.
                lastKnownLatLng = desLocation;
                // 在地图上显示地图图标和提示文本
                showMarker(desLocation);
            }
        } else if (providers.contains(LocationManager.PASSIVE_PROVIDER)) {
            // 如果是被动定位
            Log.e("TAG", "如果是被动定位");
        }

        // 获取地图的UiSettings
        UiSettings settings = googleMap.getUiSettings();
        // 设置滑动手势功能是否可以生效
        settings.setScrollGesturesEnabled(true);
        // 设置缩放手势功能是否可以生效
        settings.setZoomGesturesEnabled(true);
    }

    /**
     * 标题监听
     */
    private void initListeners() {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // 返回
                finish();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                // 完成

                if (getCallback() != null) {
                    // With a callback set, nothing happens until a point is selected, and the
                    // activity stays open.
                    if (getSelectedLatLng(LocationActivity.this) != null) {
                        double longitude = getSelectedLatLng(LocationActivity.this).longitude;
                        double latitude = getSelectedLatLng(LocationActivity.this).latitude;
                        String name = "";
                        String address = "";
                        // Only the first, most likely entry of each place array is read. When
                        // there are no addresses, the address comes from a Geocoder lookup
                        // instead.
                        if (getPlaceNames(LocationActivity.this) != null && getPlaceNames(LocationActivity.this).length != 0) {
                            name = getPlaceNames(LocationActivity.this)[0];
                        }
                        if (getPlaceAddresses(LocationActivity.this) != null && getPlaceAddresses(LocationActivity.this).length != 0) {
                            address = getPlaceAddresses(LocationActivity.this)[0];
                        } else {
                            address = getAddressFromLatLng(LocationActivity.this, latitude, longitude);
                        }
                            // The string handed on is a fresh Geocoder lookup of the selected
                            // point, which is "Unknown" when the lookup fails or finds nothing.
                            finishWithAddress(LocationActivity.this, longitude, latitude, getAddressFromLatLng(LocationActivity.this, latitude, longitude));
                    }
                } else {
                    // Without a callback, the point goes back as the activity result under the key
                    // TAG, the same key readIntent reads. The extra is null when nothing was
                    // selected.
                    Intent intent = getIntent();
                    intent.putExtra(TAG, getSelectedLatLng(LocationActivity.this));
                    LocationActivity.this.setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
        // 初始化回到原点的事件监听
        backOriginImage.setOnClickListener(this::onBackOriginClick);
    }

    // 处理页面传值
    private void readIntent() {
        // 获取intent
        Intent intent = getIntent();
        // 我选择的地址（曾选过的选的地址）
        selectedLatLng = intent.getParcelableExtra(TAG);
        // 是否可以再选
        rechooseAble = intent.getBooleanExtra(RECHOOSE_ABLE_KEY, true);
    }

    /**
     * 初始化view
     */
    private void initViews() {
        titleBar = findViewById(R.id.tb_act_area_list_top);

        // 标记点 往回走 跟中间文本
        pinImage = findViewById(R.id.img_location_point);
        backOriginImage = findViewById(R.id.img_location_back_origin);
        pinText = findViewById(R.id.tv_location_point);

        // googleMap stays null until the fragment calls onMapReady on this activity.
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.bmapView);
        mapFragment.getMapAsync(this);
        // 设置标点
        pinImage.setVisibility(View.GONE);
        // 设置中间文本
        pinText.setVisibility(View.GONE);

        // The back-to-origin button appears only when the intent allows re-choosing, which is the
        // default when the extra is absent.
        backOriginImage.setVisibility(rechooseAble ? View.VISIBLE : View.GONE);
        // 注册places
        try {
            // Places must be initialized before createClient below. An encoding failure from
            // StringUtils.apiDecode is only printed, and initialization is skipped.
            Places.initialize(getApplicationContext(), StringUtils.apiDecode("QUl6YVN5QTZzSTRLdkZzMWJfckZLSHRKNDR6aVJmV05uVF9WUjVV"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        placesClient = Places.createClient(this);
        // 创建定位客户端
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
    }

    /**
     * 点击回到原点
     * 设置完地址的点
     *
     * @param v
     */
    private void onBackOriginClick(View v) {
        // Re-pins and re-selects the position found by chooseLocationProvider and shows the
        // selected icon.
        if (lastKnownLatLng != null) {
            backOriginImage.setImageResource(R.mipmap.back_origin_select);
            showMarker(lastKnownLatLng);
        }
    }

    private void loadNearbyPlaces() {
        // Nearby places are loaded only once the map exists.
        if (googleMap == null) {
            return;
        }
        if (useMyLocation) {
            List<Place.Field> placeFields = Arrays
                    .asList(Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);
            FindCurrentPlaceRequest request =
                    FindCurrentPlaceRequest.newInstance(placeFields);
            // The lookup completes asynchronously. Until the listener runs, the place arrays keep
            // their earlier contents or null, and onRightClick reads whatever is there.
            @SuppressWarnings("MissingPermission") final Task<FindCurrentPlaceResponse>
                    placeResult = placesClient.findCurrentPlace(request);
            placeResult.addOnCompleteListener(
                    new OnCompleteListener<FindCurrentPlaceResponse>() {
                        @Override
                        public void onComplete(@NonNull Task<FindCurrentPlaceResponse> task) {
                            if (task.isSuccessful() && task.getResult() != null) {
                                FindCurrentPlaceResponse likelyPlaces = task.getResult();
                                int count;
                                // count is the smaller of the result size and MAX_PLACES: 8
                                // likelihoods give 5, 3 give 3, and none gives empty arrays and a
                                // loop that never runs.
                                if (likelyPlaces.getPlaceLikelihoods().size() < MAX_PLACES) {
                                    count = likelyPlaces.getPlaceLikelihoods().size();
                                } else {
                                    count = MAX_PLACES;
                                }
                                int i = 0;
                                placeNames = new String[count];
                                placeAddresses = new String[count];
                                placeAttributions = new List[count];
                                placeLatLngs = new LatLng[count];
                                for (PlaceLikelihood Placelikelihood : likelyPlaces
                                        .getPlaceLikelihoods()) {
                                    // Store the most likely places
                                    placeNames[i] = (Placelikelihood.getPlace().getName());
                                    placeAddresses[i] = (Placelikelihood.getPlace().getAddress());
                                    placeAttributions[i] = (Placelikelihood.getPlace().getAttributions());
                                    placeLatLngs[i] = (Placelikelihood.getPlace().getLatLng());
                                    i++;
                                    // Stops once count entries are written. With 8 likelihoods, i
                                    // reaches 5 after the fifth place and the loop breaks, so the
                                    // arrays are never indexed past their length.
                                    if (i > (count - 1)) {
                                        break;
                                    }
                                }
                            } else {
                                // On failure the earlier place arrays are left untouched.
                                Log.e(TAG, "Exception: %s", task.getException());
                            }
                        }
                    });
        }
    }

    /**
     * @param lat 纬度
     * @param lng 经度
     */
    public String getAddressFromLatLng(Context context, double lat, double lng) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        String currentPosition = "Unknown";
        try {
            // Asks for one result and blocks the calling thread. An empty or null list makes
            // get(0) throw; that, like a Geocoder I/O failure, is caught, so the method returns
            // "Unknown".
            List<Address> addressList = geocoder.getFromLocation(lat, lng, 1);
            Log.i("位置", "得到位置当前" + addressList + "'"
                    + "\n经度：" + String.valueOf(addressList.get(0).getLongitude())
                    + "\n纬度：" + String.valueOf(addressList.get(0).getLatitude())
                    + "\n纬度：" + "国家：" + addressList.get(0).getCountryName()
                    + "\n城市：" + addressList.get(0).getLocality()
                    + "\n名称：" + addressList.get(0).getAddressLine(1)
                    + "\n街道：" + addressList.get(0).getAddressLine(0)
            );
            // Only the first address line is returned.
            currentPosition = addressList.get(0).getAddressLine(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentPosition;
    }

    /**
     * Builds a multipart form from FormDataParams' entries plus the image under the part name
     * imageFile, and returns the upload observable. It runs inside handleSnapshot's flatMap on the
     * io scheduler.
     */
    private static ObservableSource<ResultResponse<String>> uploadSnapshot(File file) throws Exception {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        okhttp3.RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        Iterator<Map.Entry<String, String>> entries = FormDataParams.toEntries("type", "10", true);
        while (entries.hasNext()) {
            Map.Entry<String, String> entry = entries.next();
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }

        builder.addFormDataPart("imageFile", file.getName(), requestFile);
        List<MultipartBody.Part> body = builder.build().parts();
        return ApiClient.getInstance().uploadParts(body);
    }

    /**
     * 处理位置跟截屏
     *
     * @param longitude
     * @param latitude
     * @param name
     * @param address
     * @param bitmap
     */
    private void handleSnapshot(double longitude, double latitude, String name, String address, Bitmap bitmap) {
        // Without a bitmap, no upload happens and the result falls back to a geocoded address.
        if (bitmap == null) {
            returnResult(longitude, latitude, getAddressFromLatLng(this, latitude, longitude));
            return;
        }
        // Saving and uploading run on the io scheduler, and the observer runs on the main thread,
        // where it dismisses the dialog and finishes the activity.
        disposable = Observable.just(bitmap)
                .map(bitmap1 -> saveSnapshotToCache(bitmap1))
                .flatMap(file -> {
                    return uploadSnapshot(file);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResultResponse<String>>() {
                    @Override
                    public void onNext(@NonNull ResultResponse<String> response) {
                        LoadingDialog2.dismiss();
                        // An empty upload response is handled like a failure: geocoded address,
                        // then finish.
                        if (TextUtils.isEmpty((String) response.data)) {
                            returnResult(longitude, latitude, getAddressFromLatLng(LocationActivity.this, latitude, longitude));
                            return;
                        }
                        // Joins name and address with a comma. "Cafe" and "1 Main St" give "Cafe,1
                        // Main St"; an empty address leaves "Cafe,", and an empty name leaves just
                        // the address.
                        StringBuilder stringBuilder = new StringBuilder();
                        if (!TextUtils.isEmpty(name)) {
                            stringBuilder.append(name).append(",");
                        }
                        if (!TextUtils.isEmpty(address)) {
                            stringBuilder.append(address);
                        }
                        // The callback may already be cleared; finish runs either way.
                        if (getCallback() != null) {
                            getCallback().onSuccess(longitude, latitude, String.valueOf(stringBuilder));
                        }
                        finish();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        returnResult(longitude, latitude, getAddressFromLatLng(LocationActivity.this, latitude, longitude));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 显示区域标志
     *
     * @param finalDesLatLng
     */
    private void showMarker(LatLng finalDesLatLng) {
        // A null point leaves the map and the selection unchanged.
        if (finalDesLatLng == null) {
            return;
        }
        // 清除地图上之前的 Marker 与 InfoWindow
        googleMap.clear();
        // 创建 Marker 覆盖物
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.map_pin);
        // Title and snippet each make their own blocking Geocoder lookup of the same point.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(finalDesLatLng)
                .title(getAddressFromLatLng(this, finalDesLatLng.latitude,
                        finalDesLatLng.longitude))
                .snippet(getAddressFromLatLng(this, finalDesLatLng.latitude,
                        finalDesLatLng.longitude))
                .draggable(true)
                // 设置以 Image 形式覆盖物
                .icon(bitmap);
        // 在地图上添加图标和文本窗口
        googleMap.addMarker(markerOptions).showInfoWindow();
        // When the camera moves, it uses zoom 15.
        if (!skipCameraMove) {
            // 将地图移动到目标位置
            CameraUpdate location = CameraUpdateFactory.newLatLngZoom(finalDesLatLng, 15);
            googleMap.moveCamera(location);
        }
        // 记录选中的位置
        selectedLatLng = finalDesLatLng;
    }

    /**
     * 截取地图当前范围
     *
     * @param longitude
     * @param latitude
     * @param name
     * @param address
     */
    private void takeSnapshot(double longitude, double latitude, String name, String address) {
        // On each path through handleSnapshot this dialog is dismissed, either by returnResult or
        // at the start of onNext.
        LoadingDialog2.show(this);
        googleMap.snapshot((Bitmap bitmap) -> handleSnapshot(longitude, latitude, name, address, bitmap));
    }

    /**
     * 保存截屏
     * @param bitmap
     * @return
     */
    @Nullable
    private File saveSnapshotToCache(@NonNull Bitmap bitmap) {
        // Files are named location_img_<millis>_snapshot.jpg in the app cache directory, so names
        // differ for snapshots taken in different milliseconds.
        long timestamp = System.currentTimeMillis();
        StringBuilder filenameBuilder = new StringBuilder()
                .append("location_img_")
                .append(timestamp)
                .append("_snapshot")
                .append(".jpg");

        try {
            File file = new File(getCacheDir(), filenameBuilder.toString());

            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 is the maximum JPEG quality that Bitmap.compress accepts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failure returns null, which the RxJava chain in handleSnapshot turns into its onError
        // fallback.
        return null;
    }

    /**
     * 回调选中的位置并关闭页面
     *
     * @param longitude
     * @param latitude
     * @param name
     */
    private void returnResult(double longitude, double latitude, String name) {
        // Finishes even when no callback is registered, so a caller without one gets no data back
        // from this path.
        LoadingDialog2.dismiss();
        if (callback != null) {
            callback.onSuccess(longitude, latitude, name);
        }
        finish();
    }

    /**
     * 配置我的位置图层与按钮
     */
    private void enableMyLocation() {
        // Called from onMapReady after assignment; the guard keeps it harmless if called earlier.
        if (googleMap == null) {
            return;
        }
        // useMyLocation decides whether the my-location layer and button show and whether
        // lastLocation is kept.
        try {
            if (useMyLocation) {
                // setMyLocationEnabled throws SecurityException when location permission is
                // missing; the catch below only logs it, and the button setting after it is then
                // skipped.
                googleMap.setMyLocationEnabled(true);
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            } else {
                googleMap.setMyLocationEnabled(false);
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                lastLocation = null;
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }
}
