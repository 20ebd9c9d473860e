/*
 * An ImageView subclass that adds no behaviour; both constructors pass their arguments straight to
 * ImageView.
 */
package cn.ixtato.cache;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The lists' picture view. */
public class RecyclingImageView extends ImageView {

	public RecyclingImageView(Context context) {
		super(context);
	}

	public RecyclingImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
