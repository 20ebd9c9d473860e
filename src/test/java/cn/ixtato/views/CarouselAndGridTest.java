package cn.ixtato.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.bririrel.AppHost;

@RunWith(RobolectricTestRunner.class)
public class CarouselAndGridTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void carouselTakesPositionsModuloItsSizeAndStopsWhenStopped() {
		ViewFlow flow = new ViewFlow(activity, null);
		final List<Integer> switches = new ArrayList<Integer>();
		flow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
			@Override
			public void onSwitched(View view, int position) {
				switches.add(position);
			}
		});
		flow.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				new String[] { "a", "b", "c" }));
		flow.setmSideBuffer(3);
		flow.setSelection(3000);
		View first = flow.getChildAt(0);
		flow.setTimeSpan(1000);
		flow.startAutoFlowTimer();
		AppHost.pass(2000);
		assertEquals(3002, (int) switches.get(switches.size() - 1));
		flow.stopAutoFlowTimer();
		AppHost.pass(2000);
		assertEquals(3002, (int) switches.get(switches.size() - 1));
		flow.setSelection(3003);
		assertSame(first, flow.getChildAt(0));
	}

	@Test
	public void gridHeaderFillsAWholeRow() {
		HeaderGridView grid = new HeaderGridView(activity, null);
		grid.setNumColumns(2);
		grid.addHeaderView(new View(activity));
		grid.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				new String[] { "a", "b", "c" }));
		ListAdapter adapter = grid.getAdapter();
		assertEquals(5, adapter.getCount());
		assertFalse(adapter.isEnabled(1));
		assertNull(adapter.getItem(1));
		assertEquals(View.INVISIBLE, adapter.getView(1, null, grid).getVisibility());
		assertTrue(adapter.isEnabled(2));
		assertEquals("a", adapter.getItem(2));
	}
}
