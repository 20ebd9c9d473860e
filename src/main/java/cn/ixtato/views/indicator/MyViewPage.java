/*
 * A ViewPager subclass that only passes its layout constructor through and adds no behaviour.
 */
package cn.ixtato.views.indicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** The filter pages' pager. */
public class MyViewPage extends ViewPager {

	public MyViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
