/*
 * Hosts the page bound to visited_fragment, sharing the activity-scoped MyVipViewModel with
 * VipFragment and adding an ActionHandler for clicks. A product selection reaches
 * selectionListener through productItemBinding. The listener marks that product checked, clears
 * the others and copies its button name, id, sale price and index into the model's LiveData
 * fields. onPayClick later reads the id and price back from titleText and subtitleText to build
 * the payment parameters passed to VipPayPopup.
 */
package com.pridarix.lormevio.ui.mvvm.page;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.mvvm.base.BaseFragment;
import com.pridarix.lormevio.ui.mvvm.state.MyVipViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.ui.vip.popup.VipPayPopup;
import com.pridarix.lib.network.bean.LormevioMyVipModel;

import app.binding.ViewModelBinding;
import app.diff.ValueListener;
import maps.MapBuilder;

import java.util.HashMap;
import java.util.List;

/**
 * 描述：vip中心足迹
 */
public class VisitedFragment extends BaseFragment {

    private MyVipViewModel viewModel;

    public static MyVipViewModel getViewModel(VisitedFragment fragment) {
        return fragment.viewModel;
    }

    @Override
    public void onFirstVisible() {

    }

    @Override
    public ViewModelBinding getDataBindingConfig() {
        // data-binding variable ids for the view model and the click handler
        return new ViewModelBinding(R.layout.visited_fragment, 24, viewModel)
                .addBinding(5, new ActionHandler());
    }

    @Override
    public void initViewModel() {
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        viewModel = provider.get(MyVipViewModel.class);
        viewModel.productItemBinding.bindExtra(18, selectionListener);
    }

    public ValueListener selectionListener = new ValueListener() {
        @Override
        public void onValue(Object value) {
            LormevioMyVipModel.VisitedTabBean.ProductsNewBean checkedItem = (LormevioMyVipModel.VisitedTabBean.ProductsNewBean) value;
            // Matching is by id: every item is revisited and written back at its own index, so
            // only items with the chosen id end up checked. Example with ids [7, 9, 12] and a tap
            // on 9: index 1 becomes checked, titleText becomes "9", subtitleText gets its sale
            // price and selectedTab becomes 1, while 7 and 12 are unchecked. If two items shared
            // an id, the later one's values would be the ones left in the fields.
            if (getViewModel(VisitedFragment.this).productItems != null) {
                List<LormevioMyVipModel.VisitedTabBean.ProductsNewBean> currentItems = getViewModel(VisitedFragment.this).productItems;
                for (int i = 0; i < currentItems.size(); i++) {
                    if (checkedItem.getId() == currentItems.get(i).getId()) {
                        LormevioMyVipModel.VisitedTabBean.ProductsNewBean chooseItem = currentItems.get(i);
                        chooseItem.setChecked(true);
                        getViewModel(VisitedFragment.this).productItems.set(i, chooseItem);
                        getViewModel(VisitedFragment.this).buttonText.setValue(chooseItem.getButtonName());
                        // titleText holds the product id as a string, not a display title, and
                        // onPayClick sends it as productId.
                        getViewModel(VisitedFragment.this).titleText.setValue(chooseItem.getId() + "");
                        getViewModel(VisitedFragment.this).subtitleText.setValue(chooseItem.getSalePrice());
                        getViewModel(VisitedFragment.this).selectedTab.setValue(i);
                    } else {
                        LormevioMyVipModel.VisitedTabBean.ProductsNewBean chooseItem = currentItems.get(i);
                        chooseItem.setChecked(false);
                        getViewModel(VisitedFragment.this).productItems.set(i, chooseItem);
                    }
                }
            }
        }
    };

    public class ActionHandler {
        public void onPayClick() {
            // productId and payAmount come from whatever the last selection stored in titleText
            // and subtitleText. The popup is built only when the model's labels list has entries;
            // otherwise a toast asks the user to pick a product.
            HashMap<String, String> payParams = MapBuilder.of(
                    "productId", getViewModel(VisitedFragment.this).titleText.getValue(),
                    "productType", "VISITED");
            payParams.put("payAmount", getViewModel(VisitedFragment.this).subtitleText.getValue());
            payParams.put("payProductType", "VISITED");
            if (!getViewModel(VisitedFragment.this).labels.isEmpty()) {
                new VipPayPopup(VisitedFragment.this.getActivity(), payParams, getViewModel(VisitedFragment.this).selectedTab.getValue(), "subs",getViewModel(VisitedFragment.this).labels);

            } else {
                ToastUtils.showShort(VisitedFragment.this.getActivity().getString(R.string.please_select_a_product));
            }
        }

        public void openLikesList() {
            UrlSchemeRouter.openSkipUrl(VisitedFragment.this.getActivity(), "sjapp://likes.list.html", false);
        }
    }
}
