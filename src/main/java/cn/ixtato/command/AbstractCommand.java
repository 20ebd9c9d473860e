package cn.ixtato.command;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.ixtato.constants.Constans;

/**
 * A request for one URL whose JSON answer is parsed into T. MainService runs it and hands the
 * outcome to every callback added under its key.
 */
public abstract class AbstractCommand<T> {

	private final String url;
	private final Map<String, ICallBack<T>> callBacks = new LinkedHashMap<String, ICallBack<T>>();

	public AbstractCommand(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public void addCallBack(String key, ICallBack<T> callBack) {
		callBacks.put(key, callBack);
	}

	public Iterable<ICallBack<T>> getCallBacks() {
		return callBacks.values();
	}

	/** Fetches the URL and parses the answer; any failure is thrown. */
	public T execute() throws Exception {
		return parse(fetch());
	}

	protected String fetch() throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(Constans.LOADING_TIMEOUT);
		connection.setReadTimeout(Constans.LOADING_TIMEOUT);
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}

	protected abstract T parse(String json) throws Exception;
}
