package cn.ixtato.adapter.search;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.bririrel.AppHost;
import cn.bririrel.db.SearchHisDao;
import cn.fd.dslm.R;
import cn.ixtato.beans.search.SearchVideoListBean;
import cn.ixtato.beans.search.SearchVideosListBean;

@RunWith(RobolectricTestRunner.class)
public class SearchAdaptersTest {

	@Rule
	public final AppHost host = new AppHost();
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();

	@Test
	public void resultRowsShowTitlePictureAndDuration() throws Exception {
		final String picture = System.getProperty("dslm.server") + "/img/red.png";
		List<Object> results = new ArrayList<Object>();
		results.add(new SearchVideoListBean() {
			{
				dretitle = "长城纪事 第1集";
				imagelink = picture;
				duration = "90";
			}
		});
		results.add(new SearchVideoListBean() {
			{
				dretitle = "无时长";
			}
		});
		ResultVideoAdapter list = new ResultVideoAdapter(activity);
		list.setItems(results);
		View row = list.getView(0, null, null);
		assertEquals("长城纪事 第1集", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals("01:30", ((TextView) row.findViewById(R.id.tvDuration)).getText().toString());
		final ImageView image = (ImageView) row.findViewById(R.id.ivPic);
		AppHost.waitFor(() -> image.getDrawable() != null);
		assertEquals(View.INVISIBLE, list.getView(1, null, null).findViewById(R.id.tvDuration).getVisibility());

		ResultVideosAdapter grid = new ResultVideosAdapter(activity);
		grid.setItems(Arrays.asList(new SearchVideosListBean() {
			{
				dretitle = "故宫百年";
			}
		}));
		assertEquals("故宫百年",
				((TextView) grid.getView(0, null, null).findViewById(R.id.tvUpdateTitle)).getText().toString());
	}

	@Test
	public void deletingAHistoryRowRemovesItFromListAndDatabase() throws Exception {
		SearchHisDao dao = new SearchHisDao(activity);
		for (String key : new String[] { "长城", "故宫" }) {
			ContentValues values = new ContentValues();
			values.put("key", key);
			values.put("type", "2");
			dao.getWritableDatabase().insert(SearchHisDao.TABLE, null, values);
		}
		dao.close();
		SearchHisAdapter adapter = new SearchHisAdapter(activity);
		adapter.setItems(new ArrayList<Object>(Arrays.asList("长城", "故宫")));
		adapter.setDelVisible(true);
		final ListView list = new ListView(activity);
		list.setAdapter(adapter);
		activity.setContentView(list);
		AppHost.waitFor(() -> list.getChildCount() == 2);

		list.getChildAt(0).findViewById(R.id.ivHisDel).performClick();
		AppHost.pass(400);
		assertEquals(1, adapter.getCount());
		assertEquals("故宫", adapter.getItem(0));
		SQLiteDatabase db = new SearchHisDao(activity).getReadableDatabase();
		Cursor keys = db.rawQuery("SELECT key FROM " + SearchHisDao.TABLE, null);
		assertEquals(1, keys.getCount());
		keys.moveToFirst();
		assertEquals("故宫", keys.getString(0));
		keys.close();
		db.close();
	}
}
