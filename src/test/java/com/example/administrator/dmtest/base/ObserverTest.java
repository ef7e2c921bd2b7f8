/*
 * Runs each observer through three cases on synchronous Observables, so every callback has fired
 * before the asserts. The cases are a parsed envelope with success true, one with success false,
 * and a stream that fails because nothing listens on the port. The anonymous observers record each
 * callback as a string in the shared calls list, and the asserts compare the recorded order. The
 * list is cleared between cases within a test, and JUnit makes a new instance for each test
 * method.
 */
package com.example.administrator.dmtest.base;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The envelope rules that every request rests on: a success flag reaches onSuccess, a failed flag
 * gives its message to onError and then onFinish, a refused connection gives the fixed text.
 */
public class ObserverTest {

    /**
     * Filled in callback order by the observers below, for example "success:ok" followed by
     * "finish".
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * onSubscribe keeps no Disposable, so the whole stream is delivered to the recording
     * callbacks.
     */
    private DataObserver<String> dataObserver() {
        return new DataObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            protected void onSuccess(String data) {
                calls.add("success:" + data);
            }

            @Override
            protected void onFinish() {
                calls.add("finish");
            }

            @Override
            public void onError(String errorMsg) {
                calls.add("error:" + errorMsg);
            }
        };
    }

    /**
     * Same as above, but the success entry also records the total page count, so the envelope's
     * extra field is checked too.
     */
    private PageObserver<String> pageObserver() {
        return new PageObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            protected void onSuccess(PageResult<String> result) {
                calls.add("success:" + result.getData() + "/" + result.totalPage);
            }

            @Override
            protected void onFinish() {
                calls.add("finish");
            }

            @Override
            public void onError(String errorMsg) {
                calls.add("error:" + errorMsg);
            }
        };
    }

    /**
     * Parses into the raw class with no type argument, which is why the tests cast the result.
     */
    private static <T> T parse(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    /** A real refused connection: a port that was just closed. */
    private static Observable<Object> refused() throws Exception {
        // Port 0 lets the system pick a free port; closing it at once leaves a port with no
        // listener, so connecting is refused.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        // fromCallable tries the connection only on subscribe and sends the resulting
        // ConnectException to onError, so the map after it never runs.
        return Observable.fromCallable(() -> new Socket("127.0.0.1", port));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void dataObserverSplitsTheEnvelope() throws Exception {
        Observable.just((BaseResult<String>) parse("{\"success\":true,\"data\":\"ok\"}", BaseResult.class))
                .subscribe(dataObserver());
        assertEquals("[success:ok, finish]", calls.toString());

        calls.clear();
        Observable.just((BaseResult<String>) parse("{\"success\":false,\"msg\":\"密码错误\"}", BaseResult.class))
                .subscribe(dataObserver());
        // The server's msg becomes the error text unchanged, and finish still follows.
        assertEquals("error:密码错误", calls.get(0));
        assertEquals("finish", calls.get(1));

        calls.clear();
        refused().map(o -> new BaseResult<String>()).subscribe(dataObserver());
        // A refused connection gives the fixed message rather than the exception's own text,
        // followed by finish.
        assertEquals("[error:链接失败，请检查网络或稍后重试, finish]", calls.toString());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void pageObserverSplitsTheEnvelope() throws Exception {
        Observable.just((PageResult<String>) parse("{\"success\":true,\"data\":[\"a\",\"b\"],\"totalPage\":3}", PageResult.class))
                .subscribe(pageObserver());
        // The page count reaches onSuccess along with the list, for example "[a, b]/3".
        assertEquals("[success:[a, b]/3, finish]", calls.toString());

        calls.clear();
        Observable.just((PageResult<String>) parse("{\"success\":false,\"msg\":\"没有数据\"}", PageResult.class))
                .subscribe(pageObserver());
        assertEquals("error:没有数据", calls.get(0));
        assertEquals("finish", calls.get(1));

        calls.clear();
        refused().map(o -> new PageResult<String>()).subscribe(pageObserver());
        assertEquals("[error:链接失败，请检查网络或稍后重试, finish]", calls.toString());
    }

    @Test
    public void projectDetailObserverEndsAfterAStreamError() throws Exception {
        // Only the failing stream is checked here: onError and then onFinish, the same as for the
        // other two observers.
        refused().map(o -> new ProjectDetailResult()).subscribe(new ProjectDetailObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            protected void onSuccess(ProjectDetailResult result) {
                calls.add("success");
            }

            @Override
            protected void onFinish() {
                calls.add("finish");
            }

            @Override
            public void onError(String errorMsg) {
                calls.add("error:" + errorMsg);
            }
        });
        // Exactly two entries are expected, so an extra success or a second finish would fail this
        // assert.
        assertEquals("[error:链接失败，请检查网络或稍后重试, finish]", calls.toString());
    }
}
