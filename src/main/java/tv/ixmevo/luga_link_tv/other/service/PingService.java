/*
 * Started service that calls the injected presenter's ping once a minute. onCreate injects the
 * presenter before calling its onCreate, each start command restarts the timer, and onDestroy
 * cancels it.
 */
package tv.ixmevo.luga_link_tv.other.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.presenter.PingPresenter;

public class PingService extends Service {

    /**
     * Static and shared by all instances; a start in any instance cancels the previous timer.
     */
    protected static Timer PING_TIMER;
    private PingTask pingTask;
    @Inject
    PingPresenter presenter;

    @Override
    public void onCreate() {
        super.onCreate();
        App.getComponent().inject(this);
        presenter.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startPingTimer();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelPingTimer();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // throw null raises a NullPointerException, so the service can only be started, not bound.
        throw null;
    }

    public void startPingTimer() {
        cancelPingTimer();
        PING_TIMER = new Timer();
        pingTask = new PingTask();
        // First ping at once, then every 60000 ms, on the Timer's background thread.
        PING_TIMER.schedule(pingTask, 0, 60000L);
    }

    public void cancelPingTimer() {
        if (PING_TIMER != null) {
            PING_TIMER.cancel();
        }
        if (pingTask != null) {
            pingTask.cancel();
        }
    }

    public class PingTask extends TimerTask {
        @Override
        public void run() {
            presenter.ping();
        }
    }
}
