package cn.ixtato.command;

/**
 * Receives a command's outcome on the main thread; result is null when the request or the parse
 * failed, and e then tells why.
 */
public interface ICallBack<T> {
	void callBack(AbstractCommand<T> command, T result, Exception e);
}
