/*
 * Started service that asks the injected presenter for messages every six seconds. onCreate
 * injects the presenter before calling its onCreate, each start command restarts the timer, and
 * onDestroy cancels it.
 */
package tv.ixmevo.luga_link_tv.other.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.presenter.MessagePresenter;

public class MessageService extends Service {

    /**
     * Static, so every instance shares one timer, and a start from any instance cancels the one
     * before.
     */
    protected static Timer MESSAGE_TIMER;
    private MessageTask messageTask;
    @Inject
    MessagePresenter presenter;

    @Override
    public void onCreate() {
        super.onCreate();
        App.getComponent().inject(this);
        presenter.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startMessageTimer();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelMessageTimer();
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw null;
    }

    public void startMessageTimer() {
        // Cancelling first keeps repeated start commands from leaving several timers polling at
        // once.
        cancelMessageTimer();
        MESSAGE_TIMER = new Timer();
        messageTask = new MessageTask();
        // No initial delay, then every 6000 ms; run executes on the Timer's own thread, not the
        // main thread.
        MESSAGE_TIMER.schedule(messageTask, 0, 6000L);
    }

    public void cancelMessageTimer(){
        if (MESSAGE_TIMER != null){
            MESSAGE_TIMER.cancel();
        }
        if (messageTask != null){
            messageTask.cancel();
        }
    }

    public class MessageTask extends TimerTask {
        @Override
        public void run() {
            presenter.getMessage();
        }
    }
}
