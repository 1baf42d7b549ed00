/*
 * A launch screen that either shows a first-run intro pager or goes straight to MainActivity. The
 * "welcome_introduction" preference defaults to true; once false, initViews starts MainActivity
 * and finishes at once. The pager shows one page per intro image, each with a static picture and
 * an auto-playing Fresco animation. A row of dots follows the current page. The start label
 * appears only on the last page; tapping it stores false and opens MainActivity.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.utils.DeviceUtil;
import com.ralbelio.duugeandroid.utils.PreferenceUtils;
import com.ralbelio.duugeandroid.utils.ResourceUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class WelcomeActivity extends BaseActivity {
    /**
     * The length of this array sets both the page count and the number of dots.
     */
    private static final int[] introImages = new int[]{
            R.mipmap.bg_intro_1,
            R.mipmap.bg_intro_2,
            R.mipmap.bg_intro_3,
            R.mipmap.bg_intro_4
    };
    /**
     * Read at the same position as introImages in instantiateItem, so both arrays must keep the
     * same length.
     */
    private static final int[] animIcons = new int[]{
            0,
            R.mipmap.look,
            R.mipmap.sleep,
            R.mipmap.gift
    };
    @BindView(R.id.act_welcome_tv_start)
    TextView mTvStart;
    @BindView(R.id.act_welcome_vp_first_start)
    ViewPager mViewPager;
    @BindView(R.id.act_welcome_vp_dot_container_ll)
    LinearLayout mDotContainer;

    private boolean showIntro = false;

    private boolean shouldShowIntro() {
        return showIntro;
    }

    /**
     * Read once when the activity is constructed and used as the drag threshold in onPageScrolled.
     */
    int screenWidth = DeviceUtil.getScreenWidth();

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public boolean isActionBarEnabled() {
        // With no action bar, initActionBar is skipped and the content gets no top margin.
        return false;
    }

    @Override
    public void initViews() {
        // A missing preference counts as true, so a first launch shows the intro.
        showIntro = PreferenceUtils.get(this, "welcome_introduction", true);
        if (shouldShowIntro()) {
            setupViewPager();
        } else {
            startMainActivity();
        }
    }

    /**
     * Adds one 24x24 px view per page with 15 px on each side; the dots get no image until
     * updateDots runs.
     */
    private void addDots() {
        for (int i = 0; i < introImages.length; i++) {
            ImageView dotIv = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(24, 24);
            layoutParams.leftMargin = 15;
            layoutParams.rightMargin = 15;
            mDotContainer.addView(dotIv, layoutParams);
        }
        // Bringing the dot row to the front keeps it drawn above the pager.
        mDotContainer.getParent().bringChildToFront(mDotContainer);
    }

    private void updateDots(int selectedIndex) {
        // Every dot is reset to unchecked first; an index outside the dot range then leaves all of
        // them unchecked.
        for (int i = 0, size = mDotContainer.getChildCount(); i < size; i++) {
            ImageView dot = (ImageView) mDotContainer.getChildAt(i);
            dot.setImageResource(R.drawable.welcome_view_pager_dot_uncheck);
        }
        if (mDotContainer.getChildCount() > 0 && selectedIndex >= 0 && selectedIndex < mDotContainer.getChildCount()) {
            ImageView dot = (ImageView) mDotContainer.getChildAt(selectedIndex);
            dot.setImageResource(R.drawable.welcome_view_pager_dot_check);
        }
    }

    private void setupViewPager() {
        addDots();
        // A limit of 3 with four pages keeps every page created once it has been built.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        updateDots(0);
        mViewPager.setAdapter(new IntroPagerAdapter());

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // With screenWidth 1080 the threshold is 540: dragging from page 0 by 600 px
            // highlights dot 1, while 300 px keeps dot 0.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // highlight the next dot once the page is dragged past half the screen width
                if (positionOffsetPixels > screenWidth / 2) {
                    updateDots(position + 1);
                } else {
                    updateDots(position);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Only index 3, the last of the four pages, shows the start label, brought to the
                // front above the pager.
                if (position == introImages.length - 1) {
                    mTvStart.getParent().bringChildToFront(mTvStart);
                    mTvStart.setVisibility(View.VISIBLE);
                } else {
                    mTvStart.setVisibility(View.GONE);
                }

                updateDots(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        showViewPager();
    }

    public void showViewPager() {
        mViewPager.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.act_welcome_tv_start)
    public void onStartClicked() {
        // Storing false makes every later launch skip the intro.
        PreferenceUtils.put(this, "welcome_introduction", false);
        startMainActivity();
    }

    private void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    private class IntroPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return introImages.length;
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            // instantiateItem returns the page view itself as its key.
            return v == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated without attaching it and is added to the container below with
            // MATCH_PARENT size.
            ViewGroup view = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.item_welcome_view_pager, container, false);

            ImageView iv = view.findViewById(R.id.item_welcome_iv);
            SimpleDraweeView animIv = view.findViewById(R.id.item_welcome_anim_iv);

            if (position >= 0 && position < introImages.length) {
                iv.setImageResource(introImages[position]);
                // Passing the old controller lets Fresco reuse it; auto-play starts the animation
                // as soon as it loads.
                animIv.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setOldController(animIv.getController())
                        .setUri(
                                ResourceUtil.getResourceUri(animIcons[position])
                        )
                        .setAutoPlayAnimations(true)
                        .build());
            }

            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the inflated root view, which is removed from the container when it is a
            // ConstraintLayout.
            if (object instanceof ConstraintLayout) {
                container.removeView((ConstraintLayout) object);
            }
        }
    }
}
