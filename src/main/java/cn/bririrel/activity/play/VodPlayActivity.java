/*
 * Gets the programme from its intent, loads that programme's video list in the background, then
 * fills the list on the main thread and starts the first video. Tapping a row plays that video.
 * The list URL is the intent's listUrl, or else the config's vlist_url path with the set id added.
 * mVideos is set in showVideos before the rows exist or the first play runs, so each play call
 * looks up the loaded list.
 */
package cn.bririrel.activity.play;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.bririrel.MainApplication;
import cn.bririrel.beans.player.VodPlayVideoItem;
import cn.bririrel.services.MainService;
import cn.bririrel.utils.DialogUtils;
import cn.fd.dslm.R;
import cn.ixtato.command.AbstractCommand;
import cn.ixtato.command.ICallBack;

/**
 * The player: shows the chosen programme's title, lists its videos and plays the first one, or
 * the one tapped.
 */
public class VodPlayActivity extends Activity {

	private VideoView mVideoView;
	/**
	 * Set by showVideos; the rows are built from it in the same order, so a row position indexes
	 * it directly.
	 */
	private List<VodPlayVideoItem> mVideos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);
		((TextView) findViewById(R.id.play_title)).setText(getIntent().getStringExtra("erjiTitle"));
		mVideoView = (VideoView) findViewById(R.id.play_video);
		String listUrl = getIntent().getStringExtra("listUrl");
		// With no listUrl extra, the set id goes onto the config's vlist_url path as a vsid
		// parameter; a vsetid of 42 appends &vsid=42.
		if (listUrl == null) {
			listUrl = ((MainApplication) getApplication()).getPaths().get("vlist_url") + "&vsid="
					+ getIntent().getStringExtra("vsetid");
		}
		loadVideos(listUrl);
	}

	private void loadVideos(String url) {
		AbstractCommand<List<VodPlayVideoItem>> command = new AbstractCommand<List<VodPlayVideoItem>>(url) {
			@Override
			protected List<VodPlayVideoItem> parse(String json) throws Exception {
				// getJSONArray throws when the response object has no list array, so parse fails
				// instead of returning an empty list.
				JSONArray list = new JSONObject(json).getJSONArray("list");
				List<VodPlayVideoItem> videos = new ArrayList<VodPlayVideoItem>();
				for (int i = 0; i < list.length(); i++) {
					videos.add(new VodPlayVideoItem(list.getJSONObject(i)));
				}
				return videos;
			}
		};
		command.addCallBack("playListCallBack", new ICallBack<List<VodPlayVideoItem>>() {
			@Override
			public void callBack(AbstractCommand<List<VodPlayVideoItem>> cmd, List<VodPlayVideoItem> result,
					Exception e) {
				// The callback comes on the main thread after the worker is done; if the activity
				// is closing by then, nothing is touched.
				if (isFinishing()) {
					return;
				}
				// A null result means the load failed: the user gets the timeout toast and the
				// list stays empty.
				if (result == null) {
					DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.network_link_timeout);
					return;
				}
				showVideos(result);
			}
		});
		MainService.addTaskAtFirst(command);
	}

	private void showVideos(List<VodPlayVideoItem> videos) {
		mVideos = videos;
		List<String> titles = new ArrayList<String>();
		for (VodPlayVideoItem video : videos) {
			titles.add(video.getTitle());
		}
		ListView list = (ListView) findViewById(R.id.play_list);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				play(position);
			}
		});
		// An empty list shows no rows and starts nothing.
		if (!videos.isEmpty()) {
			play(0);
		}
	}

	private void play(int index) {
		mVideoView.setVideoURI(Uri.parse(mVideos.get(index).getUrl()));
		mVideoView.start();
	}
}
