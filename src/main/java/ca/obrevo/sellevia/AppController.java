/*
 * Holds the app's top-level state across lifecycle calls: showForm reshows the form saved by
 * saveState, or on first start builds a TrainingApp from "/theme". saveState keeps the result of
 * q.c().y() and, once a TrainingApp exists, stores the static moduleSet under "moduleSetObject"
 * through s.a().
 */
package ca.obrevo.sellevia;

import app.media.TrainingApp;
import app.sellevia.model.ModuleSet;

import com.codename1.h.s;
import com.codename1.q.p;
import com.codename1.q.q;
import com.codename1.q.u;

public class AppController  {
    
    
    private u savedForm;
    private TrainingApp themeForm;
    public static ModuleSet moduleSet;
    
    public void setArgument(Object argument) {
    }

    /**
     * Shows the form saved by saveState, or creates the main form on first start.
     */
    public void showForm() {
        try {
        if (savedForm != null){
            savedForm.ch();
        } else {
            themeForm = new TrainingApp("/theme");
        }
        } catch (Exception ex){
            com.codename1.h.l.a("Uncaught Exception:");
            com.codename1.h.l.a(ex);
            p.a("","Unexpected Exception Caught: " +ex.toString(),"OK",null);
            
        }
    }
    public void saveState(){
        savedForm = q.c().y();
        if (themeForm != null){
            // While moduleSet is null this is skipped, so a null is never stored under that key.
            if (moduleSet != null){
                s.a().a("moduleSetObject", moduleSet);
            }
           
        }
    }
    
    public void destroy() {
        
    }
}
