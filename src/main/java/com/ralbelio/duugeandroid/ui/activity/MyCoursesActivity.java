/*
 * Shows the user's courses as swipeable pages, one per ReadCourses.Status value, with a scrolling
 * tab strip above the pager. setupIndicator first styles the strip: text colours that change
 * during page transitions, and a 2dp bottom bar in the selected colour. It then links the strip
 * and the ViewPager through IndicatorViewPager. CoursePagerAdapter supplies a text tab and a new
 * CourseReadListFragment for each status, with tab position i mapped to statuses[i].
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.ReadCourses;
import com.ralbelio.duugeandroid.ui.fragment.CourseReadListFragment;
import com.ralbelio.duugeandroid.utils.DeviceUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class MyCoursesActivity extends BaseActivity {

  @BindView(R.id.act_my_courses_view_pager_indicator) ScrollIndicatorView scrollIndicatorView;
  @BindView(R.id.act_my_courses_view_pager) ViewPager viewPager;

  private IndicatorViewPager indicatorViewPager;
  IndicatorViewPager.IndicatorFragmentPagerAdapter pagerAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.act_my_courses;
  }

  @Override
  public void initViews() {
    setTitle("我的课程");
    setupIndicator();
  }

  private void setupIndicator() {
    // As pages scroll, the transition listener switches tab text between the selector colour and
    // the plain tab colour.
    scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener()
        .setColorId(this, R.color.selector_main_tab_text_color, R.color.main_tab_text_color));
    int tabSelectedColor = getResources().getColor(R.color.main_tab_text_color_selected);
    // The dp value is cast to int, so any fractional pixel is dropped.
    int indicatorHeight = (int) DeviceUtil.dpToPx(2);
    ColorBar indicator = new ColorBar(this, tabSelectedColor, indicatorHeight);
    indicator.setGravity(ScrollBar.Gravity.BOTTOM_FLOAT);
    int indicateWidth = (int) DeviceUtil.dpToPx(100);
    indicator.setWidth(indicateWidth);
    scrollIndicatorView.setScrollBar(indicator);

    // Keeps two pages on each side of the visible one alive, so nearby status lists are not
    // rebuilt on every swipe.
    viewPager.setOffscreenPageLimit(2);
    indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, viewPager);
    // Uses the support fragment manager, so the page fragments belong to this activity.
    pagerAdapter = new CoursePagerAdapter(getSupportFragmentManager());
    indicatorViewPager.setAdapter(pagerAdapter);
  }

  class CoursePagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    /**
     * Read once when the adapter is built; tab count and tab order follow the enum's declaration
     * order.
     */
    private ReadCourses.Status[] statuses = ReadCourses.Status.values();

    public CoursePagerAdapter(FragmentManager fragmentManager) {
      super(fragmentManager);
    }

    @Override
    public int getCount() {
      return statuses.length;
    }

    @Override
    public int getItemPosition(Object object) {
      // Returning POSITION_NONE makes the pager treat every page as changed on
      // notifyDataSetChanged, so all fragments are recreated.
      return PagerAdapter.POSITION_NONE;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
      if (convertView == null) {
        // The root of tab_top must be a TextView, because the view is cast to one straight after
        // it is inflated or reused.
        convertView = LayoutInflater.from(MyCoursesActivity.this).inflate(R.layout.tab_top, container,
            false);
      }
      TextView textView = (TextView) convertView;
      textView.setText(statuses[position].getShownName());
      textView.setWidth(measureTabWidth(textView));
      return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
      return CourseReadListFragment.newInstance(statuses[position]);
    }

    /**
     * Tab width is the text's right edge plus 25dp of padding. For example, bounds with left 2 and
     * width 100 plus a padding of 50px give 152. A null view gives 0.
     */
    private int measureTabWidth(TextView textView) {
      int width = 0;
      if (textView != null) {
        Rect textBounds = new Rect();
        String text = textView.getText().toString();
        textView.getPaint().getTextBounds(text, 0, text.length(), textBounds);
        width = textBounds.left + textBounds.width();
        int padding = (int) DeviceUtil.dpToPx(25);
        width = width + padding;
      }
      return width;
    }
  }
}
