/*
 * Android entry activity that hosts the app through CodenameOneActivity and drives the one static
 * AppController. onResume creates the controller once and queues, through q.c().a, a call to
 * showForm with the form captured in onPause. showForm starts the controller on the first run and
 * later reshows the captured form. onStop queues controller.saveState and blocks until it has run,
 * and onDestroy queues controller.destroy.
 */
package ca.obrevo.sellevia;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.codename1.h.o;
import com.codename1.h.r;
import com.codename1.h.t;
import com.codename1.impl.android.AndroidNativeUtil;
import com.codename1.impl.android.CodenameOneActivity;
import com.codename1.location.AndroidLocationPlayServiceManager;
import com.codename1.q.p;
import com.codename1.q.q;
import com.codename1.q.u;
import com.codename1.social.GoogleImpl;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Android entry activity. It creates the app controller, restores the form that was
 * showing when the activity paused and saves the controller state when it stops.
 */
public class MyApplicationStub extends CodenameOneActivity {
    private static MyApplicationStub instance;
    /**
     * Static, so one AppController outlives activity recreation; onResume builds it only while it
     * is null.
     */
    private static AppController controller;
    /**
     * Static, so showForm takes the start-up path only once per process, even after the activity
     * is recreated.
     */
    private static boolean firstRun = true;
    private static final Object lock = new Object();
    
    private boolean resumed;
    /**
     * Written in onPause and cleared in onResume and onStop, always under lock.
     */
    private com.codename1.q.u pendingForm;
   
    public String decodeString(String input) {
        return t.g(input);
    }

 String[] whitelist = new String[]{
     
 };

 /**
  * A URL is accepted if the superclass accepts it or it appears in whitelist; the list is rebuilt
  * on every call.
  */
 @Override public boolean b(String url) {
     
     boolean retVal = super.b(url);
     List<String> lst = new ArrayList<String>();
     Collections.addAll(lst, whitelist);
     return retVal || lst.contains(url); 
 }

 @Override public String b() {
     return decodeString("null");
 }
   
    public MyApplicationStub() {
        instance = this;
    }
    
    /**
     * Returns the controller instance.
     */
    @Override
    protected Object a() {
        return controller;
    }
    
    /**
     * @inheritDoc
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
             // Registers two lifecycle listeners that onDestroy removes again, so the two methods
             // must stay in step.
             super.onCreate(savedInstanceState);
q.c().b("IncludeGPlayServices", "true");
AndroidNativeUtil.addLifecycleListener(AndroidLocationPlayServiceManager.getInstance());
GoogleImpl.init();
AndroidNativeUtil.addLifecycleListener((com.codename1.impl.android.l)com.codename1.social.a_2.getInstance());
     
    }
    
    /**
     * @inheritDoc
     */
    @Override
    protected void onResume() {
        resumed = true;
        super.onResume();
        // When k() holds, only d(false) runs, and the controller setup and the form restore below
        // are skipped.
        if(k()) {
            d(false);
        } else {
            // These q.c().b settings, including the notification channel values, are applied only
            // when q.b() is false; both branches then pass this activity to c_2.a.
            if(!q.b()) {
com.codename1.impl.android.c_2.a(this);
q.c().b("build_key", decodeString("NzY1MTViYm4kODg0biM7ICIlPix3d3M1LX8sKnknKRYTQRBH"));
q.c().b("package_name", "ca.obrevo.sellevia");
q.c().b("built_by_user", decodeString("Ym1nYWtnam1mZG5MZ29idWJkcnp+c2RrfHY1f3Jz"));

q.c().b("android.NotificationChannel.id", "cn1-channel");
q.c().b("android.NotificationChannel.name", "Notifications");
q.c().b("android.NotificationChannel.description", "Remote notifications");
q.c().b("android.NotificationChannel.importance", "2");
q.c().b("android.NotificationChannel.enableLights", "true");
q.c().b("android.NotificationChannel.lightColor", "-65536");
q.c().b("android.NotificationChannel.enableVibration", "false");
q.c().b("android.NotificationChannel.vibrationPattern", null);

            } else {
com.codename1.impl.android.c_2.a(this);
            }
            
            // Built once per process, so the registrations inside this block also happen only
            // once, while the one after it runs on every resume.
            if(controller == null) {
                controller = new AppController();
                if(controller instanceof com.codename1.o.d) {
                    com.codename1.impl.a_2.a((com.codename1.o.d)controller);
                }
                if (controller instanceof com.codename1.o.c_2) {
                    // An IOException here is printed and ignored, so start-up continues.
                    try {
                    com.codename1.impl.android.c_2.a((com.codename1.o.c_2)controller); 
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } 
            if(controller instanceof com.codename1.o.d) {
                com.codename1.impl.android.c_2.a((com.codename1.o.d)controller, this);
            }
            if (controller instanceof com.codename1.j.b_2){
                Intent intent = this.getIntent();
                // The extra is removed before the id is passed on, so a later resume with the same
                // Intent does not deliver it twice.
                if(intent != null && intent.getExtras() != null && intent.getExtras().containsKey("LocalNotificationID")) {
                    String id = intent.getExtras().getString("LocalNotificationID");
                    intent.removeExtra("LocalNotificationID");
                    ((com.codename1.j.b_2)controller).a(id);
                }
            }

            // The field initializer copies pendingForm when the Runnable is built, before the lock
            // block below clears it, so the captured form survives the clearing.
            q.c().a(new Runnable() {

                com.codename1.q.u form = pendingForm;

                public void run() {
                    MyApplicationStub.this.showForm(form);
                }
            });
            synchronized (lock) {
                pendingForm = null;
            }
        }         
    }
    
    /**
     * @inheritDoc
     */
    @Override
    protected void onPause() {
        // The result of q.c().y() is kept under lock so that the next onResume can pass it to
        // showForm.
        super.onPause();
        synchronized (lock) {
            pendingForm = q.c().y();
        }
        resumed = false;
    }

    /**
     * Starts the controller on the first run, otherwise shows the form saved on pause.
     * @param form the form saved on pause, or null
     */
    public void showForm(com.codename1.q.u form) {
        // The first call ignores form, passes this activity to setArgument and, only while r.b
        // reports the first-time key as true, clears that key and sends a one-off request whose
        // reply's leading long is stored under "UDeviceId__$".
        if (firstRun){
            firstRun = false;
            controller.setArgument(this);
            if (r.b("cn1_first_time_req", true)) {
                r.a("cn1_first_time_req", false);
                com.codename1.h.e firstReq = new com.codename1.h.e() {
                    @Override
                    protected void a(InputStream data) throws IOException {
                        DataInputStream dis = new DataInputStream(data);
                        // The reply must begin with 8 bytes, read big-endian; a shorter body makes
                        // readLong throw an EOFException.
                        long l = dis.readLong();
                        r.a("UDeviceId__$", l);
                    }

                    @Override
                    protected void a(int responseCode, String message) {
                    }

                    @Override
                    protected void a(Exception err) {
                    }
                };
                firstReq.a(false);
                firstReq.d(true);
                firstReq.g("https://codename-one.appspot.com/registerDeviceServlet");
                firstReq.c("a", "Demo Training App");
                firstReq.c("b", "YOUR_APP_ID");
                firstReq.c("by", "developer@mail.example");
                firstReq.c("p", "ca.obrevo.sellevia");
                firstReq.c("v", q.c().a("AppVersion", "0.1"));
                firstReq.c("pl", q.c().X());
                firstReq.c("u", "");
                o.e().b(firstReq);
            }
        } else {
            // Later calls reshow a non-null form (ci for a p, ch otherwise), run f() and b(false)
            // and return without calling controller.showForm; a null form falls through to it.
            synchronized (lock) {
                if (form != null) {
if(form instanceof p){
    ((p)form).ci();
}else{
    form.ch();
}
             f();
             b(false);
             return;
                }
            }
        }
        // Reached on the first run or when no form was captured, so the controller builds or
        // reshows its own form.
        controller.showForm();
    }
    
    
    

    /**
     * @inheritDoc
     */
    @Override
    protected void onStop() {
        com.codename1.impl.android.c_2.e(this);
        super.onStop();
        // The save is skipped whenever h() is true.
        if(!h()) {
            synchronized (lock) {
                pendingForm = null;
            }
            // The one-element array is both the completion flag and the monitor: the queued
            // Runnable sets it and notifies, while this thread waits in 500 ms slices and rechecks
            // the flag, so a notify sent before the wait starts costs at most one timeout.
            final boolean[] done = new boolean[1];
            q.c().a(new Runnable() {
                
                public void run() {
                    controller.saveState();
                    synchronized(done) {
                        try {
                            done[0] = true;
                            done.notify();
                        } catch (Exception ex) {
                    }
                }
                }
            });
            while(!done[0]) {
                synchronized(done) {
                    try {
                        done.wait(500);
                    } catch (Exception ex) {
                    }
                }
            }
            resumed = false;
            
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    protected void onDestroy() {
    AndroidNativeUtil.removeLifecycleListener(AndroidLocationPlayServiceManager.getInstance());
AndroidNativeUtil.removeLifecycleListener((com.codename1.impl.android.l)com.codename1.social.a_2.getInstance());

        super.onDestroy();
        // Unlike saveState in onStop, destroy is queued but not waited for.
        q.c().a(new Runnable() {
            public void run() {
                controller.destroy();
            }
        });
        
        com.codename1.impl.android.c_2.b(this);
        resumed = false;
    }
    
    /**
     * @inheritDoc
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
        
    
}
