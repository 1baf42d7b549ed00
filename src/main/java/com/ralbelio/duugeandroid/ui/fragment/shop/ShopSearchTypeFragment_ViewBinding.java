/*
 * Binds the indicator and pager views of ShopSearchTypeFragment from its inflated layout and
 * clears them on unbind. The constructor must run before the fragment touches either field, and
 * unbind may run only once.
 */
package com.ralbelio.duugeandroid.ui.fragment.shop;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.ralbelio.duugeandroid.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class ShopSearchTypeFragment_ViewBinding implements Unbinder {
    private ShopSearchTypeFragment target;

    public ShopSearchTypeFragment_ViewBinding(ShopSearchTypeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view isn't of the given class;
        // the quoted string names the field in that error.
        target.scrollIndicatorView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frag_shop_search_type_indicator, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
        target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frag_shop_search_type_view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ShopSearchTypeFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollIndicatorView = null;
        target.viewPager = null;
    }
}
