/*
 * Shows a screen with a title bar and a list, whose views are filled into the annotated fields by
 * AreaListActivity_ViewBinding. The title bar drives the outcome: the left button closes the
 * screen without a result. The right button closes it after handing back RESULT_CODE_SELECTED with
 * an intent that carries an empty bundle.
 */
package com.pridarix.lormevio.ui.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;

import com.hjq.bar.OnTitleBarListener;

public class AreaListActivity extends BaseCustomActivity  implements BaseQuickAdapter.OnItemClickListener {
    public static final String TAG_AREA_LIST_KEY = "tag_area_list_key";
    public static final String TAG_AREA_LIST_AREA = "tag_area_list_area";
    public static final int RESULT_CODE_SELECTED = 66;


    private String selectedArea;
    /**
     * ButterKnife assigns these fields from its generated binding class, so they cannot be
     * private.
     */
    @BindView(R.id.tb_act_area_list_top)
    public TitleBar titleBar;
    @BindView(R.id.rlv_area_list_content)
    public RecyclerView mRecyclerView;


    @Override
    public void initView() {
        initList();
    }

    private void initList(){

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_area_list;
    }


    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Listeners are attached here rather than in initListener, and titleBar must already be
        // bound when this runs.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                // The caller sees RESULT_CODE_SELECTED instead of RESULT_OK, and the bundle put
                // into the intent holds no extras.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                setResult(RESULT_CODE_SELECTED, intent);
                finish();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
