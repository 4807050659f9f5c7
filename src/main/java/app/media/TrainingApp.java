/*
 * Runs the whole training app as an AppStateMachine subclass: it loads content and notifications
 * at start, takes a new user through email registration or login, lets the user pick modules and
 * categories to study or be tested on, shows each learnable's pictures, videos, gifs and sound,
 * runs randomly drawn tests, keeps a test history and handles the settings form. The inherited
 * form hooks (onXFormBound, onXClicked and the Next handlers) are the entry points. They share
 * state through instance fields, so the module selector fills selectedModules, the category
 * selector then builds selectedLearnables, and only after that can the learn list or a test run.
 * Content comes from the static contentApi, is held in AppController.moduleSet and is written
 * under the moduleSetObject key. Package-private methods such as leaveSplashScreen, openLearnable
 * and openPicture have no caller in this class; the task and callback objects built with
 * create(this, ...) receive this instance.
 */
package app.media;

import app.analytics.AnalyticsEvent;
import app.analytics.AppStartEvent;
import app.analytics.LearnActionEvent;
import app.analytics.LearnStartEvent;
import app.analytics.TestEndEvent;
import app.analytics.TestStartEvent;
import app.results.QuestionResult;
import app.results.TestResult;
import app.screens.AppStateMachine;
import app.sellevia.model.Answer;
import app.sellevia.model.CacheableFile;
import app.sellevia.model.CacheableGif;
import app.sellevia.model.CacheableImageScaled;
import app.sellevia.model.CacheableSound;
import app.sellevia.model.CategorySpec;
import app.sellevia.model.LearnableGif;
import app.sellevia.model.LearnablePicture;
import app.sellevia.model.LearnableSpec;
import app.sellevia.model.LearnableUrl;
import app.sellevia.model.ModuleSet;
import app.sellevia.model.ModuleSpec;
import app.sellevia.model.Testable;
import ca.obrevo.sellevia.AppController;
import ca.obrevo.sellevia.BuildFlags;
import ca.obrevo.sellevia.EventRouter;
import ca.obrevo.sellevia.ModuleLevelSet;
import ca.obrevo.sellevia.ModuleSummary;
import ca.obrevo.sellevia.NotificationItem;
import ca.obrevo.sellevia.api.LicenseStore;
import ca.obrevo.sellevia.api.StoreFactory;
import com.codename1.q.aa;
import com.codename1.q.ah;
import com.codename1.q.an;
import com.codename1.q.ap;
import com.codename1.q.d_2;
import com.codename1.q.i_2;
import com.codename1.q.k_2;
import com.codename1.q.l_2;
import com.codename1.q.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

public class TrainingApp extends AppStateMachine {

    /**
     * Created once in onResourcesLoaded from StoreFactory with "3". It is static so that the
     * static helpers openSoundStream, openImageStream, sendNickname and sendEmail can use it
     * without an instance.
     */
    static LicenseStore contentApi;
    /**
     * Shared by every caller of loadScaledImage, which reads this static field instead of taking a
     * dialog as a parameter. Methods that load several images assign a fresh createLoadingDialog
     * result here first, and check X() before calling cj() once they finish.
     */
    private static com.codename1.q.p loadingDialog;
    /**
     * Set in onResourcesLoaded with scaledSize(96, .12f). It is public static so other classes can
     * read it, and it stays 0 until that method has run.
     */
    public static int thumbSize;
    private static int listIconSize;
    static String curriculumId;
    /**
     * Favourite module and level selection. loadLevels reads it from the defaultModulesLevels
     * entry and setDefaultLevels replaces it. Both initLearnModuleSelection and
     * initTestModuleSelection hand it out as the starting selectedModules. It stays null until a
     * selection has been saved.
     */
    private static ModuleLevelSet defaultLevels = null;
    private static final String noUserId = null;
    private static final String noPassword = null;

    //
    // Used for debugging, should be false for normal operation
    //
    private static boolean debugMode = false;
    /**
     * Static, so the welcome dialog appears once per process even when the FirstTimeSetup form is
     * bound again after a failed email check.
     */
    private static boolean welcomeShown = false;

    /**
     * First holds every candidate question gathered in onTestCategoriesNext, then is replaced by
     * the random subset from buildTestQuestions. Its size is the total shown in the "Question n/m"
     * label.
     */
    private ArrayList<ModuleSummary> testQuestions;
    /**
     * Walks the chosen testQuestions. onTestQuestionNext uses hasNext() to choose between the next
     * question and the results screen.
     */
    private java.util.Iterator questionIterator;
    /**
     * Rebuilt by showQuestion for every question. The keys are the views returned by
     * buildAnswerView and the values are the Answer each view shows; onTestQuestionNext reads both
     * back to score the question.
     */
    private Hashtable<l_2, Answer> answerMap;
    private int questionNumber;
    private int correctCount;
    private String topicsText;
    private String levelsText;
    TestResult currentTest;
    private int questionCount;
    NotificationItem selectedNotification;
    com.codename1.q.n categoryContainer;
    i_2 selectAllButton;
    private EventRouter selector;
    private d_2 saveSettingsButton;
    private com.codename1.e.e trackUsageCheckbox;
    private boolean usageChanged;
    ap nicknameField;
    private boolean trackUsageEnabled;
    String savedNickname;
    String savedEmail;
    boolean emailChanged;
    ap emailField;
    private com.codename1.q.n learnContainer;
    LearnablePicture selectedPicture;
    LearnableUrl selectedVideo;
    String userId;
    private com.codename1.i.f dateFormat;
    private boolean contentUpdated;
    private int learnableCount;
    private int categoryIconSize;
    private int questionImageSize;
    private int pictureSize;
    private int mediaImageSize;
    /**
     * Rows for the results list, newest first. Each Hashtable has testResult, date, topics and
     * score entries, and the whole Vector is written back under TestResultList after each finished
     * test.
     */
    Vector<Hashtable<String, Object>> testResults;
    private Vector<Hashtable<String, Object>> notifications;
    /**
     * Filled by readSelections from the module selector. It is passed to getCategories,
     * countUpdates and getLearnables, so the category selector depends on it being set first.
     */
    private ModuleLevelSet selectedModules;
    /**
     * Null means no category selection exists yet, and addCategoryButtons then ticks every box.
     * onTestSelectorNext resets it to null each time the modules are confirmed.
     */
    private Vector<String> selectedCategories;
    /**
     * Learnables that match both selectedModules and selectedCategories, built by the category
     * Next handlers. The learn list indexes into it by position, and the test builds its questions
     * from it.
     */
    Vector<LearnableSpec> selectedLearnables;
    LearnableSpec currentLearnable;
    private ModuleSummary currentQuestion;
    private InputStream soundStream;
    private com.codename1.media.b_2 mediaPlayer;
    private boolean soundPlaying;
    private com.codename1.q.c_2 browserContainer;
    /**
     * Each section is set back to null whenever a different learnable is opened, so
     * showLearnDetails builds it again from currentLearnable. A non-null section already belongs
     * to the current learnable and is only refreshed.
     */
    MediaSection gifSection = null, videoSection = null, pictureSection = null;
    private ModuleSet moduleSet = null;
    /**
     * The row whose icon opened the current learnable. onLearnMainFormBound passes it to cont.x
     * when the list is rebuilt, and onLearnCategoriesNext clears it so that a new selection starts
     * without it.
     */
    l_2 returnContainer = null;
    /**
     * In-memory gif images keyed by cacheKey(). loadCachedImage fills it and nothing in this class
     * removes entries, so it lasts as long as this instance.
     */
    HashMap<String, com.codename1.q.w> imageCache = new HashMap<>();
    /**
     * The section whose content sits at Center of learnContainer, or null when every section is
     * hidden. showLearnDetails opens it again on return to the same learnable, before falling back
     * to the last section that has content.
     */
    MediaSection activeSection = null;
    boolean nicknameChanged = false;
    /**
     * The trimmed email typed on the FirstTimeSetup form. It pre-fills the Register and Login
     * forms and is the account email used by registerUser and login.
     */
    protected String enteredEmail = "";


    /*
     * this class represents a section of media on the learnDetails form that
     * can be hidden to save screen space.
     */
    class MediaSection {

        com.codename1.q.n content;
        d_2 button;
        String prefix;

        public MediaSection(com.codename1.q.n container, d_2 button, String prefix) {
            this.content = container;
            this.button = button;
            this.prefix = prefix;
        }

        public com.codename1.q.n getContent() {
            return content;
        }

        public d_2 getButton() {
            return button;
        }

        /**
         * Icon names are the prefix plus a suffix, so the prefix "picture" gives
         * "pictureLight.png" and "pictureBright.png". Both names are looked up through c().e, so
         * each prefix needs both images.
         */
        private String lightIconName() {
            return prefix + "Light.png";
        }

        private String brightIconName() {
            return prefix + "Bright.png";
        }

        /**
         * showSection calls this on the section it opens and calls showLight on the section it
         * replaces, so at most one button carries the bright icon.
         */
        public void showBright() {
            button.e(TrainingApp.this.c().e(brightIconName()));
        }

        public void showLight() {
            button.e(TrainingApp.this.c().e(lightIconName()));
        }

        /**
         * Used when the details form is bound again for the same learnable. The button goes back
         * to the light icon, and showLearnDetails then calls showSection on activeSection, which
         * brightens it again.
         */
        public void refresh() {
            content.ao();
            button.ao();
            showLight();
        }
    }

    public TrainingApp(String name) {
        super(name);
    }

    private void setupFirstTime() {
        com.codename1.h.r.b("firstTimeSetup", false);
        // clears the firstTime1_3 flag once the first time setup is done
        if (!isFirstTimeSetup() && com.codename1.h.r.b("firstTime1_3", true)) {
            com.codename1.h.r.a("firstTime1_3", false);
        }
    }

    /**
     * Reloads per-session state from stored entries. It runs from onResourcesLoaded and again
     * after the Settings reset, so every field it touches is assigned anew rather than assumed
     * fresh. notifications gets a new Vector here, which populateNotifications later clears and
     * fills. migrateBetaStorage runs last, after testResults and moduleSet were read, so entries
     * it deletes during this session are still held in memory.
     */
    protected void initSession() {
        setupFirstTime();
        contentUpdated = false;
        loadTestResults();
        loadLevels();
        notifications = new Vector<>();
        // Falls back to noUserId, which is null, when no user id was saved. leaveSplashScreen then
        // passes that null to authorize.
        userId = com.codename1.h.r.b("userId", noUserId);

        if (com.codename1.h.s.a().d("moduleSetObject")) {
            moduleSet = (ModuleSet) com.codename1.h.s.a().f("moduleSetObject");
        }
        migrateBetaStorage(); //in case there are remains from betas
    }

    @Override
    protected void onResourcesLoaded(final com.codename1.q.k.e resources) {
        // Format used in populateNotifications to parse each record's expiry text.
        dateFormat = new com.codename1.i.f("yyyy-MM-dd HH:mm:ss");

        com.codename1.q.q.c().b("WebLoadingHidden", "true");
        com.codename1.q.q.c().b("normalizeImage", "true");
        if (BuildFlags.isDebugBuild()) {
            curriculumId = "3".equals("1") ? "1" : "5895773d9da5c000119d8061";
        } else {
            curriculumId = "3".equals("1") ? "1" : "5895773d9da5c000119d8061";
        }

        // Each size is a whole multiple of its base value picked from a share of B(); scaledSize
        // shows the rounding. Question and picture images share base 192 but take different
        // shares.
        categoryIconSize = scaledSize(96, .12f);
        questionImageSize = scaledSize(192, .20f);
        pictureSize = scaledSize(192, .25f);
        thumbSize = scaledSize(96, .12f);
        listIconSize = scaledSize(48, .06f);
        mediaImageSize = scaledSize(288, .80f);
        com.codename1.q.p.J(true);

        com.codename1.q.p.f(true);
        // Pairs each stored-name string with a class in app.sellevia.model. These pairs are set up
        // before initSession, which is the first place TestResultList, defaultModulesLevels and
        // moduleSetObject are read back.
        com.codename1.h.t.a("ca.obrevo.sellevia.TestResult", TestResult.class);
        com.codename1.h.t.a("ca.obrevo.sellevia.QuestionResult", QuestionResult.class);
        com.codename1.h.t.a("ca.obrevo.sellevia.LearnableSpec", LearnableSpec.class);
        com.codename1.h.t.a("ca.obrevo.sellevia.Testable", Testable.class);
        com.codename1.h.t.a("ca.obrevo.sellevia.Answer", Answer.class);
        com.codename1.h.t.a("ca.obrevo.sellevia.ModuleSpec", ModuleSpec.class);
        com.codename1.h.t.a("ca.obrevo.sellevia.CategorySpec", CategorySpec.class);
        com.codename1.h.t.a("ca.obrevo.sellevia.ModuleSet", ModuleSet.class);
        com.codename1.h.t.a("ca.obrevo.sellevia.CacheableFile", CacheableFile.class);
        com.codename1.h.t.a("ca.obrevo.sellevia.CacheableSound", CacheableSound.class);
        com.codename1.h.t.a("ca.obrevo.sellevia.CacheableGif", CacheableGif.class);
        com.codename1.h.t.a("ca.obrevo.sellevia.CacheableImageScaled", CacheableImageScaled.class);
        com.codename1.h.t.a("ca.obrevo.sellevia.LearnablePicture", LearnablePicture.class);
        com.codename1.h.t.a("ca.obrevo.sellevia.LearnableGif", LearnableGif.class);
        com.codename1.h.t.a("ca.obrevo.sellevia.LearnableUrl", LearnableUrl.class);
        com.codename1.h.t.a("ca.obrevo.sellevia.ModuleLevelSet", ModuleLevelSet.class);

        // initSession runs before contentApi is created, and it needs only stored entries.
        // contentApi is first used later, by leaveSplashScreen or the first-time setup handlers.
        initSession();
        contentApi = StoreFactory.create("3");
        //load the dialog used in content loading for users to see app is doing something
        loadingDialog = createLoadingDialog("Loading - Please Wait");

        //open the logger and write an app started message
        initLogging();
    }

    /**
     * Returns false for the four listed forms without asking the superclass; every other form name
     * gets the superclass result.
     */
    @Override
    protected boolean f(String formName) {
        boolean tracking = false;

        // these forms are never returned to with the back button
        switch (formName) {
            case "SplashScreen":
            case "FirstTimeSetupRegister":
            case "FirstTimeSetupLogin":
            case "TestQuestion":
                break;
            default:
                tracking = super.f(formName);
                break;
        }
        return tracking;
    }

    /*
     * clears any stored data from the beta that isn't present in the release
     */
    private void migrateBetaStorage() {
        // The betaConversionRequired key defaults to true and is set to false at the end, so this
        // clean-up runs once per install; it runs again only if that key is cleared.
        if (com.codename1.h.r.b("betaConversionRequired", true)) {
            com.codename1.h.s store = com.codename1.h.s.a();
            if (store.d("moduleSetObject")) {
                store.a("moduleSetObject");
            }
            if (store.d("TestResultList")) {
                store.a("TestResultList");
            }
            for (String name : store.c()) {
                // The suffix test ignores case, so "Data.RES" is deleted. Names shorter than four
                // characters are skipped by the length check before substring is called.
                if (name.length() >= 4 && name.substring(name.length() - 4, name.length()).toLowerCase().equals(".res")) {
                    store.a(name);
                }
            }
            com.codename1.h.r.a("userId");
            com.codename1.h.r.a("contentVersionCurriculum" + Integer.toString(1));
            com.codename1.h.r.a("curriculumPasswordMd5");
            // A converted install loses its saved userId above, and setting firstTimeSetup to true
            // sends it back through email setup.
            com.codename1.h.r.a("firstTimeSetup", true);
            com.codename1.h.r.a("betaConversionRequired", false);
        }
    }

    private int scaledSize(int baseSize, float percentOfWidth) {
        //calculates a size based on the % of the actual width, NB: assumes square
        int value = (int) Math.floor(com.codename1.q.q.c().B() * percentOfWidth / baseSize) * baseSize;
        if (value > 0) {
            return value;
        } else {
            return baseSize;
        }
    }

    /**
     * The log file goes under the first entry of the roots array. When that array is empty no log
     * path is set and the "App Started" line is not written.
     */
    private void initLogging() {
        //init logging so that all errors can be recorded
        com.codename1.h.l.g().a(true);
        final String[] roots = com.codename1.h.h.a().b();
        if (debugMode) {
            //display the available roots, or verify there are not any
            com.codename1.q.p.a("Debugging Logger", "roots array has value: " + (roots == null ? "null" : "NOT Null") + "and length " + roots.length, "OK", null);
            try {
                wait(3000);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
        if (roots.length >= 1) {
            com.codename1.h.l.g().b(roots[0] + "/codenameOne.log");
            com.codename1.h.l.a("App Started");
        }
    }

    private void loadLevels() {
        defaultLevels = com.codename1.h.s.a().d("defaultModulesLevels") ? (ModuleLevelSet) com.codename1.h.s.a().f("defaultModulesLevels") : null;
    }

    /*
     * save the default module and level selections
     */
    public static void setDefaultLevels(ModuleLevelSet levels){
        defaultLevels = levels;  
        com.codename1.h.s.a().a("defaultModulesLevels", defaultLevels);
    }

    /**
     * When no TestResultList entry exists, an empty Vector is both stored and kept, so
     * onTestQuestionNext later writes to the same key.
     */
    private void loadTestResults() {
        com.codename1.h.s store = com.codename1.h.s.a();
        if (store.d("TestResultList")) {
            testResults = (Vector<Hashtable<String, Object>>) store.f("TestResultList");
        } else {
            testResults = new Vector<>();
            store.a("TestResultList", testResults);
        }
    }

    /**
     * The id is generated only once and saved under deviceIdentifier, so the About form and
     * bindDevice always get the same value afterwards.
     */
    private String getDeviceId() {
        String deviceId = com.codename1.h.r.b("deviceIdentifier", null);
        if (deviceId == null) {
            deviceId = generateDeviceId();
        }
        return deviceId;
    }

    /**
     * Fallback chain: the androidId property first, then ae(), then the IMEI property, then the
     * literal "unidentified". For example, an empty androidId and an empty ae() with a non-empty
     * IMEI give the IMEI.
     */
    private String generateDeviceId() {
        String androidId = com.codename1.q.q.c().a("androidId", "");
        String udid = com.codename1.q.q.c().ae();
        String imei = com.codename1.q.q.c().a("IMEI", "");
        if (androidId == null || androidId.equals("")) {
            if (udid == null || udid.equals("")) {
                if (imei == null || imei.equals("")) {
                    androidId = "unidentified";
                } else {
                    androidId = imei;
                }
            } else {
                androidId = udid;
            }
        }
        com.codename1.h.r.a("deviceIdentifier", androidId);
        return androidId;
    }

    @Override
    protected void onSplashScreenFormBound(com.codename1.q.u f) {
        f.a(com.codename1.q.a.d.c());
        super.onSplashScreenFormBound(f);
    }

    @Override
    protected boolean a(final com.codename1.q.u form) {
        // Stays false for SplashScreen, whose exit is scheduled below with a 3000 delay; every
        // other form gets the superclass answer.
        boolean continueShowForm = false;

        if ("SplashScreen".equals(form.bC())) {
            // leaves the splash screen after a short delay
            new com.codename1.q.k.g(ResourceLoadTask.create(this, form)).a(3000, false, form);
        } else {
            continueShowForm = super.a(form);
        }
        return continueShowForm;
    }

    /**
     * On a first run this goes straight to FirstTimeSetup and skips the network. Otherwise
     * authorize runs before trackEvent and loadContent, and a failed authorize ends in
     * showFatalError.
     */
    void leaveSplashScreen(final com.codename1.q.u splashScreenForm) {
        if (isFirstTimeSetup()) {
            a("FirstTimeSetup", (k_2) null);
        } else {
            showProgress(findSplashStatusLabel(splashScreenForm), "Connecting to network...");
            authorize(userId, getSavedPassword(), curriculumId, BuildFlags.getBuildKey());
            // The event carries the app version string and the stored content version, or
            // "unknown" before any content was downloaded.
            trackEvent(new AppStartEvent("1.40-20180908", com.codename1.h.r.b("contentVersionCurriculum" + curriculumId, "unknown")));
            showProgress(findSplashStatusLabel(splashScreenForm), "Loading Content...");
            try {
                loadContent(findSplashStatusLabel(splashScreenForm));
            } catch (Exception ex) {
                // A failure in loadContent does not stop navigation: HandleTask is posted with
                // this instance, and Main is still requested on the next line.
                com.codename1.q.q.c().a(HandleTask.create(this));
            }
            a("Main", (k_2) null);
        }
    }

    void showContentLoadError() {
        showFatalError("Critical Error", "Unable to load modules from Network or Local Storage");
    }

    /**
     * Success means either the stored module set loaded or the network update worked. The method
     * throws only when both fail. Notification errors are only logged, and content already loaded
     * stays in place.
     */
    private void loadContent(final z setupLoadingLabel) throws Exception {
        boolean success = false;
        showProgress(setupLoadingLabel, "Loading Data...");
        try {
            loadModuleSet();
            success = true;
        } catch (Exception ex) {
            com.codename1.h.l.a(ex);
        }
        // isReady() gates the network step. Without it, the set installed by loadModuleSet stays
        // in AppController.moduleSet.
        if (contentApi != null && contentApi.isReady()) {
            try {
                showProgress(setupLoadingLabel, "Updating Data from Network...");
                updateContentFromNetwork(true);
                success = true;
            } catch (Exception ex) {
                com.codename1.h.l.a("loadContent: Exception during updateContentFromNetwork");
                com.codename1.h.l.a(ex);
            }
        }
        if (!success) {
            throw new Exception("LoadContent: failed to load ModSet from network or local storage");
        }

        showProgress(setupLoadingLabel, "Getting new Notifications...");
        try {
            refreshNotifications();
        } catch (Exception ex) {
            com.codename1.h.l.a("loadContent: Exception during populateNotificationListModel");
            com.codename1.h.l.a(ex);
        }
        showProgress(setupLoadingLabel, "Updating entitlements...");
    }

    private void showProgress(final z progLabel, final String progText) {
        com.codename1.q.q.c().a(GifLoadTask.create(this, progLabel, progText));
    }

    void setProgressText(final z progLabel, final String progText) {
        if (progLabel != null) {
            progLabel.c(progText);
            final com.codename1.q.n cpt = progLabel.ap();
            if (cpt != null) {
                cpt.K();
            }
        }
    }

    /**
     * Compares the stored version (default "-1") with the one readToken returns. When the two
     * match and forceUpdate is false, it only reloads the stored set; otherwise it downloads, then
     * reloads. Every caller in this class passes true.
     */
    private void updateContentFromNetwork(boolean forceUpdate) throws Exception {
        String localVersion = com.codename1.h.r.b("contentVersionCurriculum" + curriculumId, "-1");
        String remoteVersion;
        try {
            remoteVersion = contentApi.readToken();
        } catch (LicenseStore.TokenException ps1) {
            throw new Exception("updateContentFromNetwork: Invalid JWT used in request");
        } catch (Exception ps2) {
            throw new Exception("UpdateContentFromNetwork: Unable to retrieve version so cannot update content");
        }
        if (localVersion.equals(remoteVersion) && !forceUpdate) {
            loadModuleSet();
        } else {
            boolean result = downloadContent(remoteVersion);
            if (!result) {
                com.codename1.h.l.a("UpdateContentFromNetwork: Download of Authorized Content failed");
            }
            loadModuleSet();
        }
    }

    /**
     * Builds the new set from contentApi.getClaims() and merges it with the previous set. The
     * merge result becomes contentUpdated, which onMainFormBound later reports. The new set is
     * saved, and the version is written under the same key updateContentFromNetwork reads as
     * localVersion.
     */
    private boolean downloadContent(String downloadVersion) {
        ModuleSet authorContent = new ModuleSet(contentApi.getClaims());
        if (authorContent == null) {
            return false;
        }
        // The previous set comes from AppController.moduleSet when one is loaded, otherwise from
        // the moduleSet field or the stored moduleSetObject. contentUpdated changes only when such
        // a previous set exists.
        if (AppController.moduleSet != null) {
            //first check if anything was removed or updated
            contentUpdated = authorContent.mergeFrom(AppController.moduleSet);
        } else {
            if (moduleSet == null || com.codename1.h.s.a().d("moduleSetObject")) {
                moduleSet = (ModuleSet) com.codename1.h.s.a().f("moduleSetObject");
            }
            if (moduleSet != null) {
                //first check if anything was removed or updated
                contentUpdated = authorContent.mergeFrom(moduleSet);
            }
        }
        saveModuleSet(authorContent);
        //save the new version indication 
        com.codename1.h.r.a("contentVersionCurriculum" + curriculumId, downloadVersion);
        return true;
    }

    /**
     * When nothing is stored, an empty ModuleSet is installed in AppController.moduleSet before
     * the throw, so code that runs after a caught failure finds a non-null set. A stored set that
     * contentApi.supports is saved again before being installed.
     */
    private void loadModuleSet() throws Exception {
        ModuleSet authorContent = (ModuleSet) com.codename1.h.s.a().f("moduleSetObject");
        if (authorContent == null) {
            authorContent = new ModuleSet();
            AppController.moduleSet = authorContent;
            throw new RuntimeException("Critical Error: Unable to load modules from Storage");
        } else {
            if (contentApi.supports(authorContent)) {
                saveModuleSet(authorContent);
            }
        }
        AppController.moduleSet = authorContent;
    }

    /**
     * The array is kept as its JSON text under one key; loadNotifications parses that text back,
     * and returns null when the key is absent.
     */
    private void saveNotifications(ca.a.a.a.a_2 notificationsArray) {
        com.codename1.h.s.a().a("notificationsJsonArrayAsString", notificationsArray.toString());
    }

    private ca.a.a.a.a_2 loadNotifications() throws Exception {
        String loadJsonArrayAsString = (String) com.codename1.h.s.a().f("notificationsJsonArrayAsString");
        return loadJsonArrayAsString == null ? null : new ca.a.a.a.a_2(loadJsonArrayAsString);
    }

// This method makes the network call to download the notifications from the server, then populates
// the notifications Vector with the notifications
    final void refreshNotifications() {
        ca.a.a.a.a_2 notificationsArray = null;
        try {
            notificationsArray = contentApi.loadNotifications(10, true);
            if (notificationsArray != null) {
                saveNotifications(notificationsArray);
            }
        } catch (Exception ex) {
            com.codename1.h.l.a(ex);
        }
        try {
            // Reads the stored copy back even after a successful fetch, so the list always shows
            // the last saved notifications whether or not the network call worked.
            notificationsArray = loadNotifications();
        } catch (Exception ex) {
            // There is no notification object saved to local storage
            com.codename1.h.l.a(ex);
            notificationsArray = null;
        }
        // Populate the Vector notifications with the JSON array notificationsArray
        populateNotifications(notificationsArray);

    }


// With a jsonArray of notifications, this method populates the notifications Vector
    private void populateNotifications(ca.a.a.a.a_2 notificationsArray) {
        // Each call rebuilds the notifications Vector in place, so the list model set in
        // setTopicsListModel sees the new rows without being rebuilt.
        notifications.clear();
        Hashtable<String, Object> notificationItem;
        // A null array gives no iterations, so only the placeholder below is added.
        for (int i = 0; notificationsArray != null && i < notificationsArray.a(); i++) {
            String id = "";
            String title = "";
            String body = "";
            String url = "";
            Date expiry = null;
            try {
                ca.a.a.a.c_2 record = notificationsArray.b(i);
                // A missing key keeps its empty default. A record without _id is dropped by the id
                // check after this block.
                if (record.g("_id")) {
                    id = record.f("_id");
                }
                if (record.g("title")) {
                    title = record.f("title");
                }
                if (record.g("body")) {
                    body = record.f("body");
                }
                if (record.g("url")) {
                    url = record.f("url");
                }
                if (record.g("expiry")) {
                    // An expiry that does not parse leaves expiry null, and the check below treats
                    // a null expiry as never expiring.
                    try {
                        expiry = dateFormat.b(record.f("expiry"));
                    } catch (Exception ex) {
                        // no expiry specified.
                    }
                }
            } catch (ca.a.a.a.b_2 ex) {
                // A record that cannot be read is skipped with continue, so the remaining records
                // are still shown.
                ex.printStackTrace();
                continue;
            }
            // Skip over notifications that have expired
            // If id is "", then no valid record, skip over it
            if (!id.equals("")
                    && (expiry == null || expiry.getTime() > (new Date()).getTime())) {
                notificationItem = new Hashtable<>();
                notificationItem.put("Title", title);
                // The list body is cut to at most 90 characters and "..." is always appended, so a
                // 40-character body shows those 40 characters followed by "...". The
                // NotificationItem keeps the full text for showNotification.
                notificationItem.put("Body", body.substring(0, Math.min(90, body.length())) + "...");
                NotificationItem newNotificationItem = new NotificationItem(id, title, body, url, expiry);
                notificationItem.put("notification", newNotificationItem);
                notifications.add(notificationItem);
            }
        }
        // This is to make sure the table won't be empty
        if (notifications.size() == 0) {
            notificationItem = new Hashtable<>();
            notificationItem.put("Title", "No Notifications");
            notificationItem.put("Body", "There are currently no notifications.");
            NotificationItem newNotificationItem = new NotificationItem(
                "",
                "No Notifications",
                "There are currently no notifications.",
                "",
                new Date( (new Date()).getTime() + 1175056384L )
            );
            notificationItem.put("notification", newNotificationItem);
            notifications.add(notificationItem);
        }
    }

    private void saveModuleSet(ModuleSet content) {
        try {
            com.codename1.h.s.a().a("moduleSetObject", content);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected boolean setResultsListModel(final aa resultsPage) {
        com.codename1.q.f.d model = new com.codename1.q.f.d<>(testResults);
        resultsPage.a(ResultCallback.create(this));
        resultsPage.a(model);
        return true;
    }

    void openTestResult(final com.codename1.q.b.a_2 evt) {
        // The event source is the results list, and its I() value is the row Hashtable. The row's
        // testResult entry becomes currentTest before TestResults is shown.
        currentTest = (TestResult) ((Hashtable) ((aa) evt.h()).I()).get("testResult");
        a("TestResults", (k_2) null);
    }

    /**
     * A new EventRouter is built on every bind from the message and selectedModules, and
     * readSelections later reads the user's choice back from this same object. Modules are added
     * in the key order that getModules() gives.
     */
    private void showLearnableSelector(final com.codename1.q.u learnSelectorPage, String message) {
        final com.codename1.q.n cont = findModuleSelectorContainer(learnSelectorPage);
        final com.codename1.q.n parentContainer = cont.ap();
        selector = new EventRouter(message, selectedModules);
        parentContainer.b(cont, selector, null);
        loadingDialog = createLoadingDialog("Loading - Please Wait");
        Iterator catIt = AppController.moduleSet.getModules().keySet().iterator();
        while (catIt.hasNext()) {
            ModuleSpec mod = (ModuleSpec) AppController.moduleSet.getModules().get(catIt.next());
            selector.addModule(mod);
        }
    }


    /**
     * Clears the container and adds one toggle button per category available for selectedModules.
     * The category id is given to y() and read back through bC() in collectSelectedCategories.
     */
    private void addCategoryButtons(com.codename1.q.n container) {
        container.e_();
        Iterator<CategorySpec> it = AppController.moduleSet.getCategories(selectedModules).values().iterator();
        container.ap().e(NodeCallback.create(container));
        loadingDialog = createLoadingDialog("Loading - Please Wait");
        while (it.hasNext()) {
            final CategorySpec category = it.next();
            i_2 button
                    = new i_2(loadScaledImage(category.getIcon(), categoryIconSize));
            button.y(category.getCategoryId());
            button.f(true);
            button.c(category.getTitle());
            button.a("CategoryButton");
            button.e(false);
            button.t(false);
            button.u(2);

            // The box is ticked when selectedCategories is null (no earlier choice) or contains
            // this category's id.
            button.h((selectedCategories == null || selectedCategories.contains(category.getCategoryId())));
            int totalItemUpdates = 0;
            // Sums the update counts for this category over every selected module. For example, 2
            // updates in one module and 1 in another show a badge of 3.
            for (String moduleName : selectedModules.getModuleNames()) {
                totalItemUpdates += AppController.moduleSet.countUpdates(category.getCategoryId(), moduleName);
            }
            if (totalItemUpdates > 0) {
                button.a("CategoryButtonWithUpdates");
                // With updates, the container returned around the button is added in place of the
                // button. Loops over categoryContainer therefore meet either an i_2 or an n whose
                // Y() is the button, and both collectSelectedCategories and setAllChecked handle
                // both cases.
                com.codename1.q.n bubbleFigure = com.codename1.e.a_2.b(Integer.toString(totalItemUpdates)).a(button, 3, 0);
                bubbleFigure.s(button);
                container.a(bubbleFigure);
            } else {
                container.a((l_2) button);
            }
        }

        if (loadingDialog.X()) {
            loadingDialog.cj();
        }
    }

    /**
     * Checks only the direct children of the container. A box is passed to y() when n() returns 1.
     * The event argument is not read.
     */
    static void releasePressedBoxes(final com.codename1.q.n container, final com.codename1.q.b.a_2 evt) {
        for (l_2 comp : container) {
            if (comp instanceof i_2) {
                i_2 box = (i_2) comp;
                if (box.n() == 1) {
                    box.y();
                }
            }
        }
    }

    @Override
    protected void onLearnModulesFormBound(final com.codename1.q.u learnSelectorPage) {
        showLearnableSelector(learnSelectorPage, "Choose " + AppController.moduleSet.getModuleTerm() + " to learn");
    }
    
    @Override
    protected void onLearnModulesFormHidden(com.codename1.q.u form) {
        showFavouritesGuide();
    }

    @Override
    protected void onTestModulesFormHidden(com.codename1.q.u form) {
        showFavouritesGuide();
    }
    
    /**
     * The flag is written before the three dialogs appear, so the guide shows once even if it is
     * left part way. The same Next command object serves all three dialogs.
     */
    private void showFavouritesGuide() {
        if(!com.codename1.h.r.b("hasSeenLoadSaveFavouritesGuide", false)) {
            com.codename1.h.r.a("hasSeenLoadSaveFavouritesGuide", true);
            
            final com.codename1.q.n loadSaveIntroContainer =
                    com.codename1.q.e.c_2.a(new l_2[]{new com.codename1.e.f("You can save your favourite " + 
                            AppController.moduleSet.getModuleTerm() + " and Level selections so they are selected " +
                            "every time you train or test.")});
            final com.codename1.q.n loadSaveSaveIntroContainer =
                    com.codename1.q.e.c_2.a(new l_2[]{new com.codename1.e.f("Make some " + AppController.moduleSet.getModuleTerm() + 
                        " and Level selections, then click on the Save button:"),
                        new z(EventRouter.getSaveIcon(), "LoadSaveButton")});
            final com.codename1.q.n loadSaveLoadIntroContainer =
                    com.codename1.q.e.c_2.a(new l_2[]{new com.codename1.e.f(
                        "If you've changed your selections and want to get " +
                                "back to your saved selections, just click on the Load Favourites button:"),
                        new z(EventRouter.getLoadIcon(), "LoadSaveButton")});

            k_2 next = new k_2("Next");
            
            com.codename1.q.p.a((String) null, (l_2) loadSaveIntroContainer, new k_2[]{next});
            com.codename1.q.p.a((String) null, (l_2) loadSaveSaveIntroContainer, new k_2[]{next});
            com.codename1.q.p.a((String) null, (l_2) loadSaveLoadIntroContainer, new k_2[]{next});
        }
    }

    @Override
    protected void onLearnCategoriesFormBound(com.codename1.q.u selCategories) {
        showCategorySelector(selCategories, "Choose Categories to Learn");
    }

    @Override
    protected void onTestModulesFormBound(com.codename1.q.u learnSelectorPage) {
        showLearnableSelector(learnSelectorPage, "Choose " + AppController.moduleSet.getModuleTerm() + "s to test");
    }

    @Override
    protected void onTestCategoriesFormBound(com.codename1.q.u selCatsPage) {
        showCategorySelector(selCatsPage, "Choose Categories to Test");
    }

    /**
     * Starts with the box ticked and the De-select All label, which matches the first visit, when
     * selectedCategories is null and every category box is ticked.
     */
    private void addSelectAllButton(final com.codename1.q.n cont) {
        selectAllButton = findSelectAllCheckBox(cont);
        selectAllButton.c("De-select All");
        selectAllButton.h(true);
        selectAllButton.a(ErrorCallback.create(this));
    }

    /**
     * setAllChecked rewrites the label at its end from the same H() value, so the text it sets is
     * the one left on screen.
     */
    void toggleAllCategories(final com.codename1.q.b.a_2 evt) {
        boolean deselected = !selectAllButton.H();
        selectAllButton.c(deselected ? "De-select All" : "Select All");
        setAllChecked(categoryContainer, selectAllButton);
    }

    /**
     * Builds the selector from the CategoriesSelector container in c(), places it at Center of the
     * parent of the form's categories container, and fills categoryContainer, which
     * collectSelectedCategories and setAllChecked read later.
     */
    private void showCategorySelector(final com.codename1.q.u selCatsPage, String messageText) {
        final com.codename1.q.n cont = a(c(), "CategoriesSelector");

        final com.codename1.q.n parentContainer = findCategoriesContainer(selCatsPage);
        final com.codename1.q.n internalContainer = parentContainer.ap();
        internalContainer.b(parentContainer);
        internalContainer.a((Object)"Center", (l_2)cont);
        
        findCategoriesMessage(cont).c(messageText);
        
        categoryContainer = findCategoryButtonContainer(cont);
        addCategoryButtons(categoryContainer);
        addSelectAllButton(cont);
    }

    @Override
    protected void onLearnMainFormBound(final com.codename1.q.u selectLearnablesPage) {
        // Without a module, category and learnable selection, the list cannot be built, so f() is
        // called, the same call the Back commands in this class make.
        if (selectedModules == null || selectedCategories == null || selectedLearnables == null || selectedLearnables.size() < 1) {
            f();
            return;
        }
        Vector<l_2> learnables = new Vector<>();
        learnableCount = 0;
        final com.codename1.q.n cont = new com.codename1.q.n(com.codename1.q.e.b_2.a());
        LearnableSpec learnable;
        ModuleSpec module;
        d_2 iconLabel;
        com.codename1.q.n row;
        // Builds one row per learnable, keeping the position in selectedLearnables as index, so
        // openLearnable can find the learnable again from the tapped icon.
        for (int s = 0; s < selectedLearnables.size(); s++) {
            final int index = s;
            learnable = selectedLearnables.get(s);
            module = AppController.moduleSet.getModule(learnable.getModuleId());
            iconLabel = new d_2("",
                    module.getIcon() == null ? com.codename1.q.r.a(listIconSize, listIconSize, 0xff555555) : loadScaledImage(module.getIcon(), listIconSize), "LearnableListIcon");
            iconLabel.u(2);
            // A level "2" shows as "(2)", a null or empty level shows nothing, and isEnabled()
            // adds a "*" to the row.
            row = com.codename1.q.j.e.a(2, new l_2[]{iconLabel, com.codename1.q.e.a_2.a((l_2) new z(learnable.getName(),
                "LearnableListLabel"), (l_2) null, (l_2) com.codename1.q.e.c_2.c(new z(((learnable.getLevel() == null || learnable.getLevel().equals("")) ? "" : "(" + learnable.getLevel() + ")"), "LearnableListLevel"),
                new z(learnable.isEnabled() ? "*" : "", "NewIndicatorLabel")))});
            iconLabel.a(IndexCallback.create(this, index));
            row.s(iconLabel);
            learnables.add(row);
        }
        cont.d(learnables.toArray(new l_2[(learnables.size())]));
        cont.G(true);
        // returnContainer is passed to cont.x only when the user comes back from a learnable
        // opened from this list.
        if (returnContainer != null) {
            cont.x(returnContainer);
        }
        l_2 outerContainer = findLearnablesContainer(selectLearnablesPage);
        outerContainer.ap().b(outerContainer, cont, null);
    }

    /**
     * Resets the four section fields so that showLearnDetails builds them for this learnable
     * instead of reusing the last one's media. The tapped icon's parent row becomes
     * returnContainer for the trip back.
     */
    void openLearnable(final int index, final com.codename1.q.b.a_2 evt) {
        currentLearnable = selectedLearnables.get(index);
        trackEvent(new LearnActionEvent(currentLearnable.getName(), "opened"));
        gifSection = null;
        pictureSection = null;
        videoSection = null;
        activeSection = null;
        returnContainer = evt.h().ap();
        a("LearnDetails", (k_2) null);
    }

    @Override
    protected void onLearnDetailsFormBound(final com.codename1.q.u learnableDetailsPage) {
        AppController.moduleSet.markIncomplete(currentLearnable);
        findLearnableTitle(learnableDetailsPage).d(currentLearnable.getName());
        findLearnableDescription(learnableDetailsPage).b(currentLearnable.getDescription());
        showLearnDetails(learnableDetailsPage);

    }

    /**
     * Builds each section once per learnable and only refreshes it when the form is bound again,
     * so returning from ImageView or VideoScreen keeps the open section. A section's button is
     * shown only when its content has children; sound has a plain button and no section.
     */
    private void showLearnDetails(final com.codename1.q.u learnDetailsPage) {
        MediaSection lastEnabled = null;
        learnContainer = findMediaDisplayContainer(learnDetailsPage);
        final com.codename1.q.n mediaContainer = findMediaButtonsContainer(learnDetailsPage);
        //button stripe
        learnContainer.e_();
        //picture
        if (pictureSection == null) {
            //set the picture section button and and content
            pictureSection = new MediaSection(findPictureContainer(learnDetailsPage), findPictureButton(learnDetailsPage), "picture");
            pictureSection.getButton().c((String) null); //clear the text
            pictureSection.getContent().ao();
            pictureSection.getContent().e_();
            //initialize the picture section
            Vector<LearnablePicture> learnPictures = currentLearnable.getImages();

            //add the picture label clickable
            if (learnPictures.size() > 0) {
                pictureSection.getButton().w(true);
                addPictureButtons(pictureSection.getContent(), learnPictures);
                pictureSection.showLight();
                pictureSection.getButton().a(createSectionListener(pictureSection));
            }

        } else {
            pictureSection.refresh();
        }
        //sound
        d_2 soundButton = findSoundButton(learnDetailsPage);
        // soundPlaying is reset on every bind, so a sound started before the last exit counts as
        // stopped here.
        soundPlaying = false;
        if (currentLearnable.getSound() != null) {
            soundButton.w(true);
        } else {
            soundButton.w(false);
            soundButton.ao();
        }
        soundButton.c((String) null); //clear the text

        //initialize the video section on the first time loading and hide when necessary
        if (videoSection == null) {
            final com.codename1.q.n videosList = new com.codename1.q.n(com.codename1.q.e.b_2.a());
            videoSection = new MediaSection(videosList, findVideoButton(learnDetailsPage), "video");
            videoSection.getButton().a(createSectionListener(videoSection));
            videoSection.getButton().c((String) null);
            videoSection.getContent().ao();
            videoSection.getContent().e_();
            Vector<LearnableUrl> learnVideos = currentLearnable.getVideos();
            videoSection.getButton().w(true);
            // Videos come from getVideos(). When that list is empty, a single getVideoUrl() that
            // passes isUrl is wrapped as a one-item list, so both cases end in addVideoButtons.
            if (learnVideos != null && learnVideos.size() >= 1) {
                addVideoButtons(videoSection.getContent(), learnVideos);
                videoSection.showLight();
            } else { //show a button to play the LearnableSpec specified video
                String videoUrl = currentLearnable.getVideoUrl();
                if (videoUrl != null && !videoUrl.equals("") && isUrl(videoUrl)) {
                    com.codename1.h.l.a("Alert: This code for converting a videoURL element to a videos list should not execute now that loading a video without a list is handled in the LearnableSpec.  IF you see this message you should trace back why this code was able to execute.");
                    com.codename1.h.l.a(currentLearnable.toMap().toString());
                    Vector<LearnableUrl> video = new Vector<>();
                    video.add(new LearnableUrl(currentLearnable.getName() + " Video", videoUrl));
                    addVideoButtons(videoSection.getContent(), video);
                    videoSection.showLight();
                }
            }
        } else {
            videoSection.refresh();
        }
        if (gifSection == null) {
            final com.codename1.q.d_2 gifButton = new d_2();

            // The strip is built with a spinner per gif straight away. Unlike pictures and videos,
            // the gif images are filled in by tasks posted in buildImageStrip.
            final com.codename1.q.n imageStrip = buildImageStrip(currentLearnable.getGifImages());

            gifSection = new MediaSection(imageStrip, gifButton, "gif");
            gifSection.getButton().a(createSectionListener(gifSection));
        } else {
            gifSection.refresh();
        }
        //do the laying out:
        mediaContainer.e_();
        // Each button is inserted at index 0 in the order picture, video, gif, so the final order
        // is gif, video, picture. lastEnabled ends as the last of these checks with content, so
        // gif is chosen over video and video over picture.
        if (pictureSection.getContent().bU() > 0) {
            mediaContainer.a(0, pictureSection.getButton());
            lastEnabled = pictureSection;
        }
        if (videoSection.getContent().bU() > 0) {
            mediaContainer.a(0, videoSection.getButton());
            lastEnabled = videoSection;
        }

        if (gifSection.getContent().bU() > 0) {
            mediaContainer.a(0, gifSection.getButton());
            lastEnabled = gifSection;
        }

        // Sound is appended after the inserted section buttons, so it always sits last.
        if (currentLearnable.getSound() != null) {
            mediaContainer.r(soundButton);
        }

        //show the last active section, or else the last enabled one
        if (activeSection != null) {
            showSection(activeSection);
        } else if (lastEnabled != null) {
            showSection(lastEnabled);
        }

        // The layout gets 1 and the button count, e.g. 1 and 3 when gif, picture and sound are
        // present. With no buttons the existing layout is kept.
        int buttonsCount = mediaContainer.bU();
        if (buttonsCount >= 1) {
            mediaContainer.a(new com.codename1.q.e.d(1, buttonsCount));
        }
        mediaContainer.K();
    }

    /**
     * Clicking the active section's button hides it; clicking any other section's button shows it
     * and makes it active.
     */
    private com.codename1.q.b.b_2 createSectionListener(final MediaSection section) {
        final com.codename1.q.b.b_2 mediaButtonListener = new com.codename1.q.b.b_2() {
            @Override
            public void a(com.codename1.q.b.a_2 evt) {
                if (section == activeSection)
                {
                    hideSection(section);

                } else {
                    showSection(section);
                }

            }
        };
        return mediaButtonListener;
    }

    /**
     * Assigns loadingDialog before the loop because loadScaledImage uses that static field for
     * each picture. Each button carries its LearnablePicture through ImageCallback.
     */
    private void addPictureButtons(final com.codename1.q.n container, final Vector<LearnablePicture> pics) {
        d_2 picBtn;
        int size = pictureSize;
        Iterator<LearnablePicture> it = pics.iterator();
        loadingDialog = createLoadingDialog("Loading - Please Wait");
        while (it.hasNext()) {
            final LearnablePicture pic = it.next();

            picBtn = new d_2(pic.getCaption(), loadScaledImage(pic.getFile(), size));
            picBtn.u(2);
            picBtn.a("PictureButton");
            picBtn.e(false);
            picBtn.a(ImageCallback.create(this, pic));
            container.r(picBtn);
        }
        if (loadingDialog.X()) {
            loadingDialog.cj();
        }
    }

    void openPicture(final LearnablePicture picture, final com.codename1.q.b.a_2 evt) {
        selectedPicture = picture;
        trackEvent(new LearnActionEvent(currentLearnable.getName(), "zoomImage"));
        a("ImageView", (k_2) null);
    }

    /**
     * A video with an empty caption gets the title "Video 1"; otherwise its caption is the button
     * text.
     */
    private void addVideoButtons(final com.codename1.q.n container, final Vector<LearnableUrl> videos) {
        String title;
        d_2 videoBtn;
        Iterator<LearnableUrl> it = videos.iterator();
        while (it.hasNext()) {
            final LearnableUrl video = it.next();
            title = (video.getCaption().equals("") ? "Video " + Integer.toString(1) : video.getCaption());
            videoBtn = new d_2(title);
            videoBtn.a("VideoButton");
            videoBtn.e(false);
            videoBtn.a(ItemCallback.create(this, video));
            container.r(videoBtn);
        }

    }

    /**
     * Stores the chosen video for onVideoScreenFormBound, which reads selectedVideo.getUrl().
     */
    void openVideo(final LearnableUrl video, final com.codename1.q.b.a_2 evt) {
        selectedVideo = video;
        trackEvent(new LearnActionEvent(currentLearnable.getName(), "playVideo"));
        a("VideoScreen", (k_2) null);
    }

    /**
     * gets the image of a gif from the cache or loads it
     */
    com.codename1.q.w loadCachedImage(final CacheableGif img) throws IOException {
        com.codename1.q.w image;
        if (imageCache.containsKey(img.cacheKey())) {
            image = imageCache.get(img.cacheKey());
        } else {
            // try-with-resources closes the stream. If opening or decoding throws, nothing is
            // added to imageCache and the IOException reaches the caller.
            try (InputStream gifStream = contentApi.openStream(img)) {
                image = com.codename1.g.a_2.b(gifStream, img.cachedSize());
            }

            imageCache.put(img.cacheKey(), image);
        }
        return image;
    }

    /**
     * Returns an empty container for a null or empty list, so that section's content has no
     * children and showLearnDetails leaves out its button. Otherwise the layout gets 1 and the gif
     * count, e.g. 1 and 3 for three gifs.
     */
    private com.codename1.q.n buildImageStrip(final Vector<LearnableGif> gifs) {
        com.codename1.q.n imageStrip;
        com.codename1.q.j.e stripLayout;
        if (gifs != null && gifs.size() >= 1) {
            stripLayout = new com.codename1.q.j.e(1, gifs.size());
            imageStrip = new com.codename1.q.n(stripLayout);
        } else {
            imageStrip = new com.codename1.q.n();
            return imageStrip;
        }
        for (int i = 0; i < gifs.size(); i++) {

            com.codename1.e.c_2 iconAnimator = new com.codename1.e.c_2();
            iconAnimator.a(c().e("WaitingSpinner.png"));
            iconAnimator.a("SplashInfiniteProgress");

            iconAnimator.e(false);

            final com.codename1.q.n spinner = com.codename1.q.e.b_2.a(new l_2[]{iconAnimator});
            imageStrip.b(stripLayout.f().d(-2).f(-1).j(4).h(4), spinner);
            final LearnableGif gifIcon = gifs.get(i);
            // Each task receives this instance, the gif, the strip and the spinner created for
            // that gif.
            com.codename1.q.q.c().c(new GifPreviewTask(this, gifIcon, imageStrip, spinner));

        }
        return imageStrip;
    }

    @Override
    protected void onLearnDetailsFormExit(final com.codename1.q.u form) {
    }

    /**
     * Uses a one-slot array so StreamLoadTask can hand the stream back. The slot is read right
     * after e() returns, so a null there reaches prepareSound as "no sound".
     */
    private InputStream loadSound(final CacheableSound sound) {
        final InputStream[] soundStreams = new InputStream[]{null};
        final com.codename1.q.p dialog = createLoadingDialog("Loading sound");
        if (!dialog.X()) {
            dialog.ci();
        }
        com.codename1.q.q.c().e(StreamLoadTask.create(soundStreams, sound));
        if (dialog.X()) {
            dialog.cj();
        }
        return soundStreams[0];
    }

    /**
     * Writes the opened stream into slot 0 of the array the caller passed.
     */
    static void openSoundStream(final InputStream[] soundStreams, final CacheableSound sound) {
        soundStreams[0] = contentApi.openStream(sound);
    }

    /**
     * Returns null only for a null file. A file that is not already a CacheableImageScaled is
     * wrapped with the requested size. When no stream arrives or decoding fails, a t.a image of
     * size by size is returned, so callers get an image for every non-null file.
     */
    public static com.codename1.q.w loadScaledImage(final CacheableFile imageFile, final int size) {
        final com.codename1.q.p dialog = loadingDialog;
        com.codename1.q.w smallImage;

        if (imageFile == null) {
            return null;
        } else {
            //download the image file content here;
            InputStream[] imageStreams = new InputStream[]{null};
            CacheableImageScaled img;
            if (imageFile instanceof CacheableImageScaled) {
                img = (CacheableImageScaled) imageFile;
            } else {
                img = new CacheableImageScaled(imageFile, size);
            }
            if (!loadingDialog.X()) {
                dialog.ci();
            }
            com.codename1.q.q.c().e(StreamsLoadTask.create(imageStreams, img));
            if (imageStreams[0] != null) {
                // try-with-resources closes the stream after decoding; an IOException is logged
                // and turns into the fallback image below.
                try (InputStream imageStream = imageStreams[0]) {
                    smallImage = com.codename1.q.w.b(imageStream);
                } catch (IOException ex) {
                    com.codename1.h.l.a(ex);
                    smallImage = null;
                }
            } else {
                smallImage = null;
            }
            if (smallImage == null) {
                smallImage = com.codename1.q.t.a("\ue001", com.codename1.q.t.a(), 0xff0000, size, size);
            }
            return smallImage;
        }

    }

    static void openImageStream(final InputStream[] imageStreams, final CacheableImageScaled img) {
        imageStreams[0] = contentApi.openStream(img);
    }

    /**
     * Returns the result of matching the text against the pattern. showLearnDetails uses it to
     * decide whether getVideoUrl() gets a button.
     */
    private boolean isUrl(String text) {
        com.codename1.r.a.b_2 urlRegex = new com.codename1.r.a.b_2("^(([^:/?#]+):)?(//([^/?#]*))?([^?#]*)(\\?([^#]*))?(#(.*))?");
        return urlRegex.b(text);
    }

    @Override
    protected void onLearnSoundClicked(final l_2 button, final com.codename1.q.b.a_2 evt) {
        if (soundPlaying) {
            mediaPlayer.v();
            soundPlaying = false;
        } else {
            prepareSound((d_2) button);
            if (soundStream != null) {
                soundPlaying = true;
                mediaPlayer.F_();
                trackEvent(new LearnActionEvent(currentLearnable.getName(), "playSound"));
            } else {
                com.codename1.q.p.a("Sound Error", "Unable to play the sound at this time", "OK", null);
            }
        }
    }

    /**
     * Leaves soundStream null when loading failed or the player could not be created.
     * onLearnSoundClicked checks exactly that to show its error.
     */
    private void prepareSound(final d_2 soundButton) {
        soundStream = loadSound(currentLearnable.getSound());

        try {
            if (soundStream != null) {
                mediaPlayer = com.codename1.media.c_2.a(soundStream, "audio/mp3", new Runnable() {

                    @Override
                    public void run() {
                        soundPlaying = false;
                    }
                });
                soundButton.w(true);
            }

        } catch (IOException except) {
            soundStream = null;
            soundButton.w(false);
        }
    }

    /**
     * Copies source.H() to every child box, reaching one level into containers through Y() for
     * badged buttons. A failure on one child is logged and the loop goes on. The label is set from
     * the same value at the end.
     */
    private void setAllChecked(final com.codename1.q.n parent, final i_2 source) {
        if (parent != null) {
            Iterator i = parent.iterator();
            boolean checked = source.H();
            while (i.hasNext()) {
                try {
                    final Object currentCheckBox = i.next();
                    if (currentCheckBox instanceof com.codename1.q.n && ((com.codename1.q.n) currentCheckBox).Y() instanceof i_2) {
                        ((i_2) ((com.codename1.q.n) currentCheckBox).Y()).h(checked);
                    } else if (currentCheckBox instanceof i_2) {
                        ((i_2) currentCheckBox).h(checked);
                    }
                    parent.K();
                } catch (Exception e) {
                    com.codename1.h.l.a("toggleAllError error");
                    com.codename1.h.l.a(e);
                }
            }
            source.c(checked ? "De-select All" : "Select All");
        }
    }

    /**
     * selectedCategories always ends as a new Vector, empty when nothing is ticked. topicsText
     * becomes the titles joined by ", ", which later becomes the TestResult topics.
     */
    private void collectSelectedCategories() {
        //fill the categories first
        selectedCategories = null;
        d_2 cat;
        topicsText = "";
        java.util.Iterator btnIt = categoryContainer.iterator();
        if (debugMode) {
            com.codename1.q.p.a("", "ProcessCatsAndMods: After buttonContainer Categories Iterator assigned", "OK", null);
        }
        selectedCategories = new Vector<>();
        while (btnIt.hasNext()) {
            Object of = btnIt.next();
            if (of instanceof d_2) {
                cat = (d_2) of;
            } else if (of instanceof com.codename1.q.n) {
                cat = (d_2) ((com.codename1.q.n) of).Y();
            } else {
                continue;
            }
            if (cat.H()) {
                selectedCategories.addElement(cat.bC());
                topicsText += AppController.moduleSet.getCategory(cat.bC()).getTitle() + ", ";
            }
        }
        // Drops the trailing ", ", so titles A and B give "A, B". With no ticked box, topicsText
        // stays "".
        if (topicsText.length() >= 2) {
            topicsText = topicsText.substring(0, topicsText.length() - 2);
        }
    }

    /**
     * Both values come from the selector built in showLearnableSelector, so that form must have
     * been bound first.
     */
    private void readSelections() {
        selectedModules = selector.getSelection();
        levelsText = selector.getLevelsText();
    }

    @Override
    protected boolean onLearnSelectorNext() {
        return onTestSelectorNext();
    }

    /*
     * This function checks the selected modules, if any selections have been made
     */
    @Override
    protected boolean onTestSelectorNext() {
        boolean blockSubmission = false;
        readSelections();

        if (selectedModules.isEmpty()) {
            com.codename1.q.p.a("No Selections", "You must select at least one unlocked Module to continue", "Try Again", null);
            blockSubmission = true;
        } else {
            // Clearing the categories makes the next category form start with every box ticked for
            // the newly chosen modules.
            selectedCategories = null;
        }
        return blockSubmission;
    }

    /*
     * The topics selector
     * this function checks the selected categories, if any have been selected
     */
    @Override
    protected boolean onLearnCategoriesNext() {
        boolean blockSubmission = true;
        collectSelectedCategories();
        if (selectedCategories == null || selectedCategories.isEmpty()) {
            com.codename1.q.p.a("No Selections", "You must select at least one Category to continue", "Try Again", null);
        } else //generate the selected learnables from the modules and categories
        {
            selectedLearnables =
                AppController.moduleSet
                    .getLearnables(selectedModules, selectedCategories);
            if (selectedLearnables == null || selectedLearnables.isEmpty()) {
                com.codename1.q.p.a("No Results", "There are no Learnables for that selection", "Try Again", null);
            } else {
                trackEvent(new LearnStartEvent(new ArrayList<>(selectedCategories), new ArrayList<>(selectedModules.getModuleNames())));
                returnContainer = null;
                blockSubmission = false;
            }
        }
        return blockSubmission;
    }

    @Override
    protected void onVideoScreenFormBound(final com.codename1.q.u webBrowser) {
        // A new browser component is made on each bind and placed at Center after the content pane
        // is cleared.
        browserContainer = new com.codename1.q.c_2();
        browserContainer.e(false);
        webBrowser.p().e_();
        webBrowser.a((Object) "Center", (l_2) browserContainer);

        // Back loads an empty page before removing the browser, puts the logo at Center, then
        // calls f().
        final k_2 back = k_2.a("Back", null, new com.codename1.q.b.b_2() {
            @Override
            public void a(com.codename1.q.b.a_2 evt) {
                browserContainer.a("<html><body></body></html>", (String) null);
                webBrowser.b(browserContainer);
                webBrowser.a((Object) "Center", (l_2) new z(TrainingApp.this.c().e("SplashScreenLogo.jpg")));
                TrainingApp.this.f();

            }
        });

        webBrowser.dc();
        webBrowser.d(back);
        webBrowser.a((Object) "South", (l_2) new d_2(back));

        //setup the handler for no internet
        browserContainer.a("onError", new com.codename1.q.b.b_2() {
            @Override
            public void a(com.codename1.q.b.a_2 evt) {
                com.codename1.h.l.a("browser triggered onError listener");
                com.codename1.q.p.a("Video Error", "Sorry, we can't show that video at this time.", 3, null, "Go Back", null);
                back.a((com.codename1.q.b.a_2) null);
            }
        });
        // The URL is set only after the Back command and the onError listener exist.
        browserContainer.c(selectedVideo.getUrl());
    }

    @Override
    protected void onMainFormBound(com.codename1.q.u contentPage) {
        com.codename1.q.q.c().e(ViewRefreshTask.create(this));
        contentPage.K();
        if (contentUpdated) {
            String message = "The following " + AppController.moduleSet.getModuleTerm() + " items have been updated: ";
            for (String name : AppController.moduleSet.getUpdatedItems()) {
                message += name + ", ";
            }
            // The substring drops the final ", " that the loop appended after the last name.
            com.codename1.q.p.a("New Content!", message.substring(0, message.length() - 2), "OK", null);
            contentUpdated = false;
        }
    }

    /**
     * refreshNotifications already catches its own network and read errors; this wrapper also
     * discards anything else it throws, such as an error while building the list.
     */
    void refreshNotificationsQuietly() {
        try {
            refreshNotifications();
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onMainFormHidden(final com.codename1.q.u welcomePage) {
        d("Main");
        com.codename1.q.q.c().a(ResourceShowTask.create(this, welcomePage));
    }

    /**
     * The placeholder label is added only when there is no history at all; otherwise the container
     * is left as bound.
     */
    void showTestHistory(final com.codename1.q.u welcomePage) {
        if (testResults.size() == 0) {
            com.codename1.e.f noResultsLabel = new com.codename1.e.f();
            noResultsLabel.d("No past Test Results to show.  Go to the Test section to challenge yourself and your results will appear here");
            com.codename1.q.n historyContainer = findTestHistoryContainer(welcomePage);
            historyContainer.e_();
            historyContainer.r(noResultsLabel);
        }
        welcomePage.g(welcomePage.cH());
        welcomePage.d((k_2) null);
    }

    @Override
    protected boolean setTopicsListModel(final aa notificationsPage) {
        com.codename1.q.f.d model = new com.codename1.q.f.d<>(notifications);
        notificationsPage.a(ImageLoadCallback.create(this));
        notificationsPage.a(model);
        return true;
    }

    void showNotification(final com.codename1.q.b.a_2 evt) {
        // The row's notification entry holds the full NotificationItem, so the dialog shows the
        // untruncated body.
        selectedNotification = (NotificationItem) ((Hashtable) ((aa) evt.h()).I()).get("notification");
        an bodyArea = new an(selectedNotification.getBody());
        bodyArea.a("notificationBody");
        bodyArea.c(false);
        bodyArea.e(false);
        bodyArea.u(1024);
        com.codename1.q.n notificationContent = new com.codename1.q.n(new com.codename1.q.e.b_2(2));
        notificationContent.r(new com.codename1.e.f(selectedNotification.getTitle(), "notificationTitle"));
        notificationContent.r(bodyArea);
        notificationContent.G(true);
        notificationContent.t(true);
        final String url = selectedNotification.getUrl();
        // The More Details button is added only for a non-empty url. The placeholder item has an
        // empty url and never gets one.
        if (url != null && !url.equals("")) {
            d_2 moreButton = new d_2("Click for More Details...");
            moreButton.a(StringCallback.create(url));
            notificationContent.r(moreButton);
        }
        com.codename1.q.p.a((String) null, (l_2) notificationContent, new k_2[]{new k_2("Done")});
    }

    /**
     * Opens the url only after the user confirms with OK.
     */
    static void openMoreDetails(final String url, final com.codename1.q.b.a_2 evt) {
        if (com.codename1.q.p.a("Go to Website?", "This will open a native web browser and leave this application",
                "OK", "Cancel")) {
            com.codename1.q.q.c().b(url);
        }
    }

    @Override
    protected boolean onTestCategoriesNext() {
        boolean notOK = false;
        collectSelectedCategories();
        if (selectedCategories == null || selectedCategories.isEmpty()) {
            com.codename1.q.p.a("No Selections", "You must select at least one Category to continue",
                "Try Again", null);
            notOK = true;
        } else //build the selectedLearnables list
        {
            selectedLearnables = AppController.moduleSet.getLearnables(selectedModules,
                selectedCategories);

            if (selectedLearnables == null || selectedLearnables.isEmpty()) {
                com.codename1.q.p.a("No Results", "There are no Learnables for that selection", "Try Again", null);
                notOK = true;
            } else {
                Iterator<LearnableSpec> it = selectedLearnables.iterator();
                LearnableSpec learnable;
                testQuestions = new ArrayList<>();
                while (it.hasNext()) {
                    learnable = it.next();
                    if (!learnable.isTestable() || learnable.getTestables().isEmpty()) {
                        continue; //skip learnables with no test questions
                    }
                    Iterator<Testable> testIt = learnable.getTestables().values().iterator();
                    while (testIt.hasNext()) {
                        testQuestions.add(new ModuleSummary(learnable, testIt.next()));
                    }
                }
                if (testQuestions.isEmpty()) {
                    com.codename1.q.p.a("No Content", "Sorry, there are no test questions for those selections", "OK", null);
                    notOK = true;
                } else //prepare the test questions list
                {
                    // The default is at most ten; the picker below offers the full range.
                    questionCount = Math.min(10, testQuestions.size());
                    k_2 cancel = new k_2("Cancel");
                    k_2 ok = new k_2("Start Test");
                    com.codename1.q.i.l questionCountPicker = buildQuestionCountPicker();
                    // The dialog returns the chosen command, so only Cancel blocks; Start Test
                    // continues.
                    if (com.codename1.q.p.a("How many Questions?", questionCountPicker, cancel, ok) == cancel) {
                        notOK = true;
                    } else {
                        // Every picker entry is a digit string made by buildQuestionCountPicker,
                        // so parseInt succeeds. The value is between 1 and the pool size.
                        questionCount = Integer.parseInt(questionCountPicker.cl());
                        testQuestions = buildTestQuestions();
                        questionIterator = testQuestions.iterator();
                        currentQuestion = (ModuleSummary) questionIterator.next();
                        questionNumber = 1;
                        correctCount = 0;
                        // The question count passed is testQuestions.size(), which now equals
                        // questionCount after buildTestQuestions.
                        currentTest = new TestResult(testQuestions.size(), 0, levelsText, topicsText, (new Date()).getTime());
                        trackEvent(new TestStartEvent(new ArrayList<>(selectedCategories), new ArrayList<>(selectedModules.getModuleNames()), questionCount));
                    }
                }
            }
        }
        return notOK;
    }

    /**
     * Removes each pick from the pool, so no question repeats and the pool shrinks as it goes.
     * questionCount never exceeds the pool size because the picker's largest choice is that size.
     * The generator is seeded with the current time.
     */
    private ArrayList<ModuleSummary> buildTestQuestions() {
        ArrayList<ModuleSummary> questions = new ArrayList<>();
        Random gen = new Random((new Date()).getTime());
        int next = 0;
        for (int q = 1; q <= questionCount; q++) {
            next = gen.nextInt(testQuestions.size());
            questions.add(testQuestions.remove(next));
        }
        return questions;
    }

    /**
     * Offers multiples of five below the pool size and then the pool size itself. With 23
     * questions: numChoices is 1+22/5=5, giving "5","10","15","20","23". With 20 questions it
     * gives "5","10","15","20". With 3 questions it gives only "3". The default selection is
     * min(10, size).
     */
    private com.codename1.q.i.l buildQuestionCountPicker() {
        com.codename1.q.i.l qPicker = new com.codename1.q.i.l();
        qPicker.y(4);
        qPicker.a("TestPicker");
        int numChoices = 1 + ((testQuestions.size() - 1) / 5); //round up to nearest 5 questions
        String[] strings = new String[numChoices];
        int i = 5;
        //add a choice for every 5 questions
        while (i < testQuestions.size()) {
            strings[(i / 5) - 1] = Integer.toString(i);
            i += 5;
        }
        //set the last element to the maximum allowed test size
        strings[strings.length - 1] = Integer.toString(testQuestions.size());

        qPicker.a(strings);

        //set the default selection
        qPicker.b(Integer.toString(Math.min(10, testQuestions.size())));
        return qPicker;
    }

    /**
     * Assigns loadingDialog first because loadScaledImage and buildAnswerView use that static
     * field. Questions with more than one correct answer get checkboxes, the others get radio
     * buttons.
     */
    private void showQuestion() {
        answerMap = new Hashtable<>();
        final com.codename1.e.f questionLabel = findQuestionLabel();
        questionLabel.d(currentQuestion.testable.getQuestion());
        //loading the image
        CacheableFile img = currentQuestion.testable.getImage();
        loadingDialog = createLoadingDialog("Loading - Please Wait");
        if (img == null) {
            questionLabel.a((com.codename1.q.w) null);
        } else {
            questionLabel.a(loadScaledImage(img, questionImageSize));
        }
        questionLabel.e("West");
        // Shows the position out of the chosen total, e.g. "Question 3/10".
        findQuestionNumberLabel().c("Question " + questionNumber + "/" + testQuestions.size());
        questionLabel.ap().G();
        final com.codename1.q.n answersList = findAnswersContainer();
        answersList.e_();
        Answer a;
        Iterator<Answer> answersIterator = currentQuestion.testable.getAnswers().values().iterator();
        while (answersIterator.hasNext()) {
            a = answersIterator.next();
            l_2 answer;
            if ((currentQuestion.correctAnswerCount > 1)) {
                answer = createCheckboxAnswer(a);

            } else {
                answer = createRadioAnswer(a);
            }
            answersList.a(answer);
            // The key is the view returned by buildAnswerView, not the button itself.
            // onTestQuestionNext uses Y() to reach the button inside.
            answerMap.put(answer, a);
        }
        if (loadingDialog.X()) {
            loadingDialog.cj();
        }
        answersList.K();
    }

    private l_2 createCheckboxAnswer(Answer a) {
        final i_2 box = new i_2();
        return buildAnswerView(box, a);
    }
    
    private l_2 createRadioAnswer(Answer a) {
        final ah radio = new ah();
        radio.b("AnswerList");
        return buildAnswerView(radio, a);
    }
    
    /**
     * Puts the button at West and the answer text at Center; an answer image loads at
     * questionImageSize beside the text.
     */
    private com.codename1.q.n buildAnswerView(final d_2 button, final Answer a) {
        // A loading dialog already showing is kept, so that showQuestion disposes the one shown.
        if (!loadingDialog.X()) {
            loadingDialog = createLoadingDialog("Loading - Please Wait");
        }
        button.e(false);
        button.u(2);
        button.a("TestQuestionLabel");
        final com.codename1.e.f label = new com.codename1.e.f();
        label.a("TestQuestionLabel");
        label.d(a.getText());
        if (a.getImage() != null) {
            label.a(loadScaledImage(a.getImage(), questionImageSize));
            label.e("West");
        }
        label.c("TestQuestionIcon");
        label.b("TestQuestionLabel");
        label.e(false);
        final com.codename1.q.n vertical = new com.codename1.q.n(new com.codename1.q.e.a_2());
        vertical.a("TestQuestion");
        vertical.e(false);
        vertical.b((Object) "West", (l_2) button);
        vertical.b((Object) "Center", (l_2) label);
        vertical.s(button);
        return vertical;
    }
  

    @Override
    protected void onTestQuestionFormBound(final com.codename1.q.u questionPage) {
        questionPage.d(new k_2("Back") {
            @Override
            public void a(final com.codename1.q.b.a_2 e) {
                if (com.codename1.q.p.a("Quit this test?", "Do you really want to quit this test and discard your progress?",
                    "Quit", "Return to Test")) {
                    TrainingApp.this.f();
                }
            }
        });
        showQuestion();
    }

    @Override
    protected boolean onTestQuestionNext() {
        java.util.Enumeration<l_2> keys = answerMap.keys();
        int correctSelected = 0;
        l_2 key;
        d_2 button;
        boolean answered = false;
        while (keys.hasMoreElements()) {
            key = keys.nextElement();
            // Answer views are containers from buildAnswerView, so the container branch is the one
            // taken. A key of any other type is ignored.
            if (key instanceof d_2) {
                button = ((d_2) key);
            } else if (key instanceof com.codename1.q.n) {
                button = ((d_2) ((com.codename1.q.n) key).Y());
            } else {
                button = null;
            }
            Answer a = answerMap.get(key);
            if (button != null && button.H()) {
                answered = true;
                if (a.isCorrect()) {
                    correctSelected++;
                }
            }

        }
        if (!answered) {
            com.codename1.q.p.a("No Answer Selected", "", "try again", null);
        } else {
            //there was some kind of answer selected
            String nextText;
            if (questionIterator.hasNext()) {
                nextText = "Next Question";
            } else {
                nextText = "Go To Results";
            }
            QuestionResult questionResult = new QuestionResult(currentQuestion.testable.getQuestion(), currentQuestion.learnable.getLearnableId(), true);
            if (currentQuestion.correctAnswerCount == correctSelected) {
                currentTest.setCorrectCount(currentTest.getCorrectCount() + 1);
                currentTest.addQuestionResult(questionResult);
                currentQuestion.answeredCorrectly = true;
                correctCount++;
                com.codename1.q.p.a("CORRECT!", "You are Correct!", nextText, null);
            } else //show that it was incorrect
            {
                questionResult.setCorrect(false);
                currentTest.addQuestionResult(questionResult);
                currentQuestion.answeredCorrectly = false;
                com.codename1.q.p.a("INCORRECT!", "Your answer is incorrect", nextText, null);
            }
            if (questionIterator.hasNext()) {
                currentQuestion = (ModuleSummary) questionIterator.next();
                questionNumber++;
                showQuestion();
            } else {
                // Once the history holds eleven rows, each new test drops the last row before
                // inserting at index 0, so it stays at eleven.
                if (testResults.size() > 10) {
                    testResults.removeElementAt(testResults.size() - 1);
                }
                Hashtable<String, Object> res = new Hashtable<>();
                res.put("testResult", currentTest);
                com.codename1.i.f df = new com.codename1.i.f("yyyy-MM-dd");
                res.put("date", df.a(new Date(currentTest.getTime())));
                res.put("topics", currentTest.getTopics() + " from " + currentTest.getLevels());
                // Rounded percentage: 7 correct of 9 gives 100×0.777…=77.8, shown as "78%".
                // onTestResultsFormBound uses the same formula.
                res.put("score", Math.round(100 * ((float) currentTest.getCorrectCount() / currentTest.getQuestionCount())) + "%");
                testResults.add(0, res);
                // The whole Vector is written back under TestResultList, the key loadTestResults
                // reads on the next start.
                com.codename1.h.s.a().a("TestResultList", testResults);
                trackEvent(new TestEndEvent(new ArrayList<>(selectedCategories), new ArrayList<>(selectedModules.getModuleNames()), questionCount, questionCount - correctCount, currentTest.getDetails()));
                a("TestResults", (k_2) null);

            }
        }
        return true;
    }

    /*
     * The Test Results form doesn't use the Next button.  Instead the back button is replaced with a
     * command that returns to the main menu.
     */
    @Override
    protected void onTestResultsFormBound(final com.codename1.q.u form) {
        a(form, new k_2("Back") {
            @Override
            public void a(com.codename1.q.b.a_2 arg0) {
                goToMain(this);
            }
        });
        // Example label: "Results: 78% (7/9)".
        findResultsScoreLabel().c("Results: " + Math.round(100 * ((float) currentTest.getCorrectCount() / currentTest.getQuestionCount())) + "% (" + currentTest.getCorrectCount() + "/" + currentTest.getQuestionCount() + ")");
        findResultsScoreLabel().ap().K();
        final com.codename1.q.n resultsList = findResultsList();
        resultsList.e_();
        Iterator<QuestionResult> it = currentTest.getQuestionResults().iterator();
        QuestionResult result;
        while (it.hasNext()) {
            result = it.next();
            final QuestionResult capturedResult = result;

            d_2 resultBtn = new d_2("Study");
            resultBtn.a("TestResultsButton");
            resultBtn.e(false);
            resultBtn.D(false);

            if (AppController.moduleSet.getLearnable(result.getLearnableId()) == null) {
                resultBtn.w(false);
            } else {
                resultBtn.a(new k_2("Study") {
                    @Override
                    public void a(com.codename1.q.b.a_2 evt) {
                        String learnableModId = currentLearnable.getModuleId();
                        if (AppController.moduleSet.getModule(learnableModId).isLocked()) {
                            com.codename1.q.p.a("Unauthorized", "Sorry, you don't have access to the " + AppController.moduleSet.getModule(learnableModId)
                                .getTitle() + " " + AppController.moduleSet.getModuleTerm() + " right now.", "OK", null);
                        } else {
                            TrainingApp.this.a("LearnDetails", (k_2) null);
                        }
                    }
                });
            }

            final com.codename1.q.n resultDetails = new com.codename1.q.n(new com.codename1.q.e.a_2(1));
            if (result.isCorrect()) {
                resultDetails.a("ResultCorrect");
            } else {
                resultDetails.a("ResultIncorrect");
            }
            resultDetails.G(false);
            resultDetails.e(false);
            resultDetails.D(false);
            final com.codename1.e.f resultLabel = new com.codename1.e.f(result.getQuestion());
            resultLabel.e("West");
            resultLabel.c("AnswerLabel");
            resultLabel.b("AnswerLabel");
            resultLabel.a("AnswerLabel");
            resultLabel.G(false);
            resultLabel.e(false);
            resultLabel.D(false);
            d_2 studyBtn = new d_2("Study");
            studyBtn.a("TestResultsButton");
            studyBtn.e(false);
            studyBtn.D(false);
            studyBtn.a(new k_2("Study") {
                @Override
                public void a(com.codename1.q.b.a_2 evt) {
                    // Looks up currentLearnable from the learnable id stored in the result, so
                    // Study opens the learnable that question came from. The sections are cleared
                    // because it may differ from the last one shown.
                    currentLearnable = AppController.moduleSet.getLearnable(capturedResult.getLearnableId());
                    String learnableModId = currentLearnable.getModuleId();
                    if (AppController.moduleSet.getModule(learnableModId).isLocked()) {
                        com.codename1.q.p.a("Unauthorized", "Sorry, you don't have access to the " + AppController.moduleSet.getModule(learnableModId)
                            .getTitle() + " " + AppController.moduleSet.getModuleTerm() + " right now.", "OK", null);
                    } else {
                        gifSection = null;
                        pictureSection = null;
                        videoSection = null;
                        activeSection = null;
                        TrainingApp.this.a("LearnDetails", (k_2) null);
                    }
                }
            });
            resultDetails.a((Object) "Center", (l_2) resultLabel);
            resultDetails.a((Object) "East", (l_2) studyBtn);
            resultsList.a(resultDetails);
        }
        final com.codename1.e.f topicsLabel = new com.codename1.e.f("Tested Categories: " + currentTest.getTopics());
        topicsLabel.a("AnswerLabel");
        topicsLabel.b("AnswerLabel");
        final com.codename1.e.f levelsLabel = new com.codename1.e.f("Tested " + AppController.moduleSet.getModuleTerm() + "s: " + currentTest.getLevels());
        levelsLabel.a("AnswerLabel");
        levelsLabel.b("AnswerLabel");

        findTestedCategoriesContainer().e_();
        findTestedCategoriesContainer().a(topicsLabel);
        findTestedModulesContainer().e_();
        findTestedModulesContainer().a(levelsLabel);
        form.K();

    }

    protected void beforeNotifications(final com.codename1.q.u notificationsPage) {
        notificationsPage.aP().K();
    }

    @Override
    protected void onImageViewFormBound(final com.codename1.q.u imageViewer) {
        final k_2 back = k_2.a("Back", null, new com.codename1.q.b.b_2() {
            @Override
            public void a(final com.codename1.q.b.a_2 evt) {
                TrainingApp.this.f();
            }
        });
        imageViewer.dc();
        imageViewer.d(back);
        imageViewer.a((Object) "South", (l_2) new d_2(back));
        loadingDialog = createLoadingDialog("Loading - Please Wait");
        findImageTitle(imageViewer).d(selectedPicture.getCaption());
        CacheableFile file = selectedPicture.getFile();
        com.codename1.q.w image;
        if (file instanceof CacheableGif) {
            try {
                image = loadCachedImage((CacheableGif) file);
            } catch (IOException ex) {
                com.codename1.h.l.a(ex);
                image = null;
            }
        } else {
            image = loadScaledImage(file, mediaImageSize);
        }
        findImageViewLabel().a(image);
        if (loadingDialog.X()) {
            loadingDialog.cj();
        }

    }

    /**
     * Puts the section's content at Center of learnContainer and moves the bright icon from the
     * previous active section to this one.
     */
    private void showSection(MediaSection section) {
        //replace the old active section with the new one
        learnContainer.b((Object) "Center", (l_2) section.getContent());
        if (activeSection != null) {
            activeSection.showLight();
        }
        section.showBright();
        activeSection = section;
        learnContainer.aP().p().K();
    }

    /**
     * Clears everything from learnContainer and sets every section button back to light through
     * the one passed in, leaving no section active.
     */
    private void hideSection(MediaSection section) {
        learnContainer.e_();
        activeSection = null;
        section.showLight();

        learnContainer.aP().p().K();
    }

    @Override
    protected void onMainMenuClicked(final l_2 c, final com.codename1.q.b.a_2 evt) {
        final com.codename1.q.n cont = a(this.c(), "MainMenuContainer");
        final com.codename1.q.p p = new com.codename1.q.p();
        p.a(new com.codename1.q.e.a_2());
        p.a((Object) "Center", (l_2) cont);
        p.G(true);
        p.a("Container");
        p.c("Container");
        p.p().a("Container");
        p.bX().a("MainPopupMenuTitle");
        ((d_2) a("aboutButton", cont)).a(new com.codename1.q.b.b_2() {
            @Override
            public void a(com.codename1.q.b.a_2 evt) {
                TrainingApp.this.a("AboutForm", (k_2) null);
            }
        });

        ((d_2) a("settingsButton", cont)).a(new com.codename1.q.b.b_2() {
            @Override
            public void a(com.codename1.q.b.a_2 evt) {
                TrainingApp.this.a("Settings", (k_2) null);
            }
        });
        // The form's dd() value is saved, z(0) is set only for the p.c(c) call, and the saved
        // value is restored afterwards.
        final int orient = c.aP().dd();
        c.aP().z(0);
        p.c(c);
        c.aP().z(orient);
    }

    @Override
    protected void onAboutFormFormBound(final com.codename1.q.u aboutForm) {
        findVersionLabel(aboutForm).c("1.40-20180908");
        findCurriculumLabel(aboutForm).c(AppController.moduleSet.getCurriculumTitle());
        // The device id is generated and saved here if this is the first call to getDeviceId.
        findDeviceIdLabel(aboutForm).c(getDeviceId());
    }

    @Override
    protected void onMailCurriculumOwnerClicked(final l_2 c, final com.codename1.q.b.a_2 evt) {
        com.codename1.q.q.c().b(AppController.moduleSet.getWebsiteUrl());
    }

    @Override
    protected void onMailDeveloperClicked(final l_2 c, final com.codename1.q.b.a_2 evt) {
        com.codename1.q.q.c().b(AppController.moduleSet.getSupportUrl());
    }

    @Override
    protected void onSettingsFormBound(final com.codename1.q.u settingsPage) {
        saveSettingsButton = findSaveSettingsButton(settingsPage);
        saveSettingsButton.E(true);
        saveSettingsButton.c_(false);

        trackUsageEnabled = com.codename1.h.r.b("TrackUsage", true);
        usageChanged = false;
        trackUsageCheckbox = findTrackUsageCheckBox(settingsPage);
        trackUsageCheckbox.d(trackUsageEnabled);
        trackUsageCheckbox.a(new com.codename1.q.b.b_2() {

            @Override
            public void a(com.codename1.q.b.a_2 evt) {
                // Compares against the value read when the form was bound, so ticking and then
                // unticking clears the flag again.
                usageChanged = trackUsageCheckbox.o() != trackUsageEnabled; //set changed on alter

                refreshSaveButton();
            }

        });

        savedNickname = com.codename1.h.r.b("userNickname", "");
        nicknameChanged = false;
        nicknameField = findSettingsNicknameField(settingsPage);
        nicknameField.b(savedNickname);

        nicknameField.a(ProgressListener.create(this));
        savedEmail = com.codename1.h.r.b("userEmailAddress", "");
        emailChanged = false;
        emailField = findSettingsEmailField(settingsPage);
        emailField.b(savedEmail);

        emailField.a(SizeChangeListener.create(this));

        findResetAppButton(settingsPage).a(new com.codename1.q.b.b_2() { //this is more clearAll than restore
            @Override
            public void a(com.codename1.q.b.a_2 evt) {
                // After the reset, initSession reloads from the emptied entries and the app
                // restarts from InitializeApp. firstTimeSetup defaults to true there, so setup
                // runs again.
                if (com.codename1.q.p.a("Clear All User Data", "WARNING, this resets the app and you will lose all of your testing history and settings", "Reset App", "Cancel")) {
                    resetAppData();
                    initSession();
                    TrainingApp.this.a("InitializeApp", (k_2) null);
                }
            }
        });
        settingsPage.K();
    }

    /**
     * The event arguments are not used; the flag only compares the current text with the nickname
     * read when the form was bound.
     */
    void onNicknameEdited(final int type, final int index) {
        nicknameChanged = !nicknameField.v().equals(savedNickname);
        refreshSaveButton();
    }

    void onEmailEdited(final int type, final int index) {
        emailChanged = !emailField.v().equals(savedEmail);
        refreshSaveButton();
    }

    private void resetAppData() {
        com.codename1.h.r.a();
        com.codename1.h.s.a().b();
    }

    @Override
    protected void onSaveSettingsClicked(final l_2 c, final com.codename1.q.b.a_2 evt) {
        try {
            if (usageChanged) {
                com.codename1.h.r.a("TrackUsage", trackUsageCheckbox.o());
                trackUsageEnabled = trackUsageCheckbox.o();
                usageChanged = false;
            }
            if (nicknameChanged) {
                saveNicknameChange(); //this is where the user api is updated
                nicknameChanged = false;
            }
            if (emailChanged) {
                saveEmailChange();
                emailChanged = false;
            }
            enableSaveButton(saveSettingsButton);

        } catch (Exception ex) {
            com.codename1.h.l.a("onSettings_SaveSettingsButtonAction: Unable to complete setting changes");
            com.codename1.h.l.a(ex);
        }

    }

    /**
     * A blank nickname is refused with a message. If the server update throws, the field is put
     * back to the stored nickname.
     */
    private void saveNicknameChange() {
        String selectedValue = nicknameField.v();
        if (selectedValue.equals("")) {
            com.codename1.q.p.a("Error", "Unable to st Nickname to blank", "OK", null);
            return;
        }
        if (nicknameChanged) {

            try {
                updateNickname(selectedValue);
                savedNickname = nicknameField.v();
                nicknameChanged = false;
            } catch (Exception ex) {

                com.codename1.q.p.a("Error", "Unable to store updated Nickname to server", "OK", null);
                nicknameField.b(com.codename1.h.r.b("userNickname", ""));
                nicknameField.ap().K();
            }
        }
    }

    /**
     * If the server update throws, the field is put back to the stored email and emailChanged
     * stays true.
     */
    private void saveEmailChange() {
        if (emailChanged) {
            try {
                updateEmail(emailField.v());
                savedEmail = emailField.v();
                emailChanged = false;
            } catch (Exception ex) {

                com.codename1.q.p.a("Error", "Unable to store updated Email to server", "OK", null);
                emailField.b(com.codename1.h.r.b("userEmailAddress", ""));
                emailField.ap().K();
            }
        }
    }

    @Override
    protected void onForceUpdateClicked(final l_2 c, final com.codename1.q.b.a_2 evt) {
        final com.codename1.q.p progress = createLoadingDialog("Updating Content");
        progress.b("Center", false);

        try {
            updateContentFromNetwork(true);
        } catch (Exception ex) {
            com.codename1.h.l.a("Error updating content from network occurred");
            com.codename1.h.l.a(ex);
            com.codename1.q.p.a("Update failed", "Content could not be updated at this time", "ok", null);
        }
        progress.cj();
    }

    /**
     * utility function for settings screen UI to disable the save button until
     * a change is made
     */
    final void refreshSaveButton() {
        if (!nicknameChanged && !usageChanged && !emailChanged) {
            enableSaveButton(saveSettingsButton);
            saveSettingsButton.aP().K();
        } else {
            disableSaveButton(saveSettingsButton);
            saveSettingsButton.aP().K();
        }
    }

    private void disableSaveButton(final d_2 saveButton) {
        if (saveButton.bS()) {
            saveButton.c_(true);
            saveButton.E(false);
            saveButton.ap().u(200);
        }
    }

    private void enableSaveButton(final d_2 saveButton) {
        if (!saveButton.bS()) {
            saveButton.E(true);
            saveButton.ap().u(200);
            saveButton.c_(false);
        }
    }

    /**
     * Hands the nickname to StringLoadTask through e(); sendNickname below contacts contentApi and
     * stores the value locally only on success.
     */
    private void updateNickname(String nickname) {
        com.codename1.q.q.c().e(StringLoadTask.create(nickname));
    }

    /**
     * Stores userNickname only after updateNickname returns; on failure it logs and throws a
     * RuntimeException.
     */
    static void sendNickname(String nickname) {
        //update the server with the new nickname
        try {
            contentApi.updateNickname(nickname);
            com.codename1.h.r.a("userNickname", nickname);
        } catch (Exception ex) {
            com.codename1.h.l.a(ex);
            throw new RuntimeException("Error: userName could not be updated");
        }
    }

    private void updateEmail(final String newEmail) {
        com.codename1.q.q.c().e(UrlLoadTask.create(newEmail));
    }

    /**
     * Stores userEmailAddress only after updateEmail returns; on failure it logs and throws a
     * RuntimeException.
     */
    static void sendEmail(final String newEmail) {
        try {
            contentApi.updateEmail(newEmail);
            com.codename1.h.r.a("userEmailAddress", newEmail);
        } catch (Exception ex) {
            com.codename1.h.l.a(ex);
            throw new RuntimeException("Error: Email could not be updated");
        }
    }

    /**
     * Sends the message through showProgress to the setup label and passes enableProg to the setup
     * progress component's c_.
     */
    private void setStatus(com.codename1.q.u f, final String message, boolean enableProg) {
        showProgress(findSetupLoadingLabel(f), message);
        findSetupInfiniteProgress(f).c_(enableProg);
    }

    @Override
    protected void onFirstTimeSetupFormBound(final com.codename1.q.u loginPage) {
        final String storedEmail = com.codename1.h.r.b("userEmailAddress", null);
        if (storedEmail != null) {
            findEmailTextField(loginPage).b(storedEmail);
        } else {
            if (enteredEmail.length() != 0) {
                findEmailTextField(loginPage).b(enteredEmail);
            }
        }
        if (!welcomeShown) {
            showWelcomeDialog();
            welcomeShown = true;
        }
        setStatus(loginPage, "Checking Network...", true);
        if (!contentApi.isReady()) {
            showFatalError("Network unavailable", "Initial setup requires network access. Make sure you're not behind a proxy and you have internet access");
        }
        setStatus(loginPage, " ", false);
        setEmailFieldsEnabled(loginPage, true);
    }

    @Override
    protected void onSetupContinueClicked(final l_2 c, final com.codename1.q.b.a_2 evt) {
        final com.codename1.q.u loginPage = c.aP();
        final ap emailTextField = findEmailTextField(loginPage);
        // enteredEmail is kept before validation, so rebinding this form after an error shows what
        // was typed.
        enteredEmail = emailTextField.v().trim();
        setEmailFieldsEnabled(loginPage, false);
        setStatus(loginPage, "Checking email...", true);
        // Resetting the style first clears an error style that showFieldError set on an earlier
        // attempt.
        emailTextField.a("NicknameTextField");
        if (!isValidEmail(enteredEmail) || enteredEmail.equals("")) {
            com.codename1.q.p.a("Email Invalid", "The email entered is invalid, please correct it and try again", "Retry", null);
            showFieldError(loginPage, emailTextField, "Error - Check Input");
            setEmailFieldsEnabled(loginPage, true);
        } else
        {
            try {
                // An existing account goes to the Login form and a new address goes to Register.
                // Any failure of the check leaves the user here with the fields enabled again.
                final boolean isRegistered = checkEmailRegistered(enteredEmail);
                if (isRegistered) {
                    a("FirstTimeSetupLogin", (k_2) null);
                } else {
                    a("FirstTimeSetupRegister", (k_2) null);
                }
            } catch (LicenseStore.VerificationException ex) {
                com.codename1.q.p.a("Network Error", "We could not contact the server to verify the email address. Please try again", "Retry", null);
                setEmailFieldsEnabled(loginPage, true);
            } catch (Exception e) {
                com.codename1.q.p.a("Network Error", "We could not contact the server to verify the email address. Please try again", "Retry", null);
                setEmailFieldsEnabled(loginPage, true);
            }
        }
    }

    @Override
    protected void onFirstTimeSetupRegisterFormBound(final com.codename1.q.u registrationPage) {
        findEmailTextField(registrationPage).b(enteredEmail);

        findEmailTextField(registrationPage).w(false);
        final String storedNickname = com.codename1.h.r.b("userNickname", null);
        if (storedNickname != null) {
            findNicknameTextField(registrationPage).b(storedNickname);
        }
        setRegistrationFieldsEnabled(registrationPage, true);
        setStatus(registrationPage, " ", false);
    }

    @Override
    protected void onRegisterContinueClicked(final l_2 c, final com.codename1.q.b.a_2 evt) {
        final com.codename1.q.u registrationPage = c.aP();
        final ap nicknameTextField = findNicknameTextField(registrationPage);
        final ap passwordTextField = findPasswordTextField(registrationPage);
        final ap reenteredPassword = findPasswordConfirmTextField(registrationPage);
        setRegistrationFieldsEnabled(registrationPage, false);
        setStatus(registrationPage, "Checking entries...", true);
        String nickname = nicknameTextField.v().trim();
        String password = passwordTextField.v();
        String passwordConfirm = reenteredPassword.v();
        passwordTextField.a("PasswordTextField");
        reenteredPassword.a("PasswordTextField");
        nicknameTextField.a("NicknameTextField");
        if (nickname.equals("")) {
            com.codename1.q.p.a("Nickname Required", "Nickname cannot be blank, please correct and try again", "Retry", null);
            showFieldError(registrationPage, nicknameTextField, "Error - Check Input");
            setRegistrationFieldsEnabled(registrationPage, true);
        } else {
            if (password.length() == 0 || passwordConfirm.length() == 0) {
                com.codename1.q.p.a("Password Required", "Password cannot be blank, please correct and try again", "Retry", null);
                showFieldError(registrationPage, passwordTextField, "Error - Check Input");
                showFieldError(registrationPage, reenteredPassword, "Error - Check Input");
                setRegistrationFieldsEnabled(registrationPage, true);
            } else {
                if (!password.equals(passwordConfirm)) {
                    com.codename1.q.p.a("Password Mismatch", "Passwords must match, please try again", "Retry", null);
                    showFieldError(registrationPage, passwordTextField, "Error - Check Input");
                    showFieldError(registrationPage, reenteredPassword, "Error - Check Input");
                    setRegistrationFieldsEnabled(registrationPage, true);
                } else {
                    try {
                        // registerUser stores the new userId and password, so the authorize call
                        // reads them back through userId and getSavedPassword().
                        registerUser(enteredEmail, nickname, password);
                        bindDevice();
                        authorize(userId, getSavedPassword(), curriculumId, BuildFlags.getBuildKey());

                    } catch (LicenseStore.VerificationException ex) {
                        com.codename1.q.p.a("Network Error", "Failed to connect to the server. Please try again", "Retry", null);
                        setRegistrationFieldsEnabled(registrationPage, true);
                        return;
                    } catch (LicenseStore.RegistrationException ex) {
                        com.codename1.q.p.a("Registration Error", "Could not register you with those settings", "Retry", null);
                        setRegistrationFieldsEnabled(registrationPage, true);
                        return;
                    } catch (Exception e) {
                        com.codename1.q.p.a("Log", com.codename1.h.l.f(), "OK", null);
                        showFatalError("Fatal Error", "Network unavailable, or you are behind a proxy.  Network required to initialize. Exception: " + e.toString());
                    }
                    setStatus(registrationPage, "Loading Content...", true);
                    trackEvent(new AppStartEvent("1.40-20180908", com.codename1.h.r.b("contentVersionCurriculum" + curriculumId, "unknown")));
                    loadFirstTimeContent(registrationPage);
                    // firstTimeSetup is set to false only after content loading, so
                    // isFirstTimeSetup keeps its earlier value if the process stops before this
                    // line.
                    com.codename1.h.r.a("firstTimeSetup", false);
                    a("Main", (k_2) null);
                }
            }
        }
    }

    @Override
    protected void onFirstTimeSetupLoginFormBound(final com.codename1.q.u loginPage) {
        findEmailTextField(loginPage).b(enteredEmail);

        findEmailTextField(loginPage).w(false);
        setPasswordFieldsEnabled(loginPage, true);
        setStatus(loginPage, " ", false);
    }

    @Override
    protected void onLoginContinueClicked(final l_2 c, final com.codename1.q.b.a_2 evt) {
        final com.codename1.q.u loginPage = c.aP();
        final ap passwordTextField = findPasswordTextField(c.aP());
        setPasswordFieldsEnabled(loginPage, false);
        setStatus(loginPage, "Checking entries...", true);
        String password = passwordTextField.v();
        passwordTextField.a("PasswordTextField");
        if (password.length() == 0) {
            com.codename1.q.p.a("Password Required", "Password cannot be blank, please correct and try again", "Retry", null);
            showFieldError(loginPage, passwordTextField, "Error - Check Input");
            setPasswordFieldsEnabled(loginPage, true);
        } else {
            try {
                // login returns null for a wrong password, which leads to a retry. Exceptions from
                // login or from the calls that follow it go to showFatalError.
                String signedInUserId = login(enteredEmail, password);
                if (signedInUserId == null) {
                    com.codename1.q.p.a("Incorrect Password", "Wrong password for that email.  Try again or go back and re-enter your email address", "Retry", null);
                    showFieldError(loginPage, passwordTextField, "Error - Check Input");
                    setPasswordFieldsEnabled(loginPage, true);
                    return; //break out if failed
                } else {
                    // Id, email, password and nickname are all stored before authorize, so later
                    // launches can authorize from stored values in leaveSplashScreen.
                    saveUserId(signedInUserId);
                    saveEmail(enteredEmail);
                    savePassword(password);
                    saveNickname(fetchNickname(signedInUserId));
                    //bind this device to the registered user
                    bindDevice();
                    //begin the session now that the user has been identified
                    authorize(signedInUserId, password, curriculumId, BuildFlags.getBuildKey());
                }
            } catch (Exception ex) {
                com.codename1.q.p.a("Log", com.codename1.h.l.f(), "OK", null);
                showFatalError("Fatal Error", "Network unavailable, or you are behind a proxy.  Network required to initialize. Exception: " + ex.toString());
            }
            setStatus(loginPage, "Loading Content...", true);
            trackEvent(new AppStartEvent("1.40-20180908", com.codename1.h.r.b("contentVersionCurriculum" + curriculumId, "unknown")));
            loadFirstTimeContent(loginPage);
            com.codename1.h.r.a("firstTimeSetup", false); //Back button is now disabled for the first time setup
            a("Main", (k_2) null);
        }
    }

    private String fetchNickname(String userId) {
        return contentApi.fetchNickname(userId);
    }

    private String login(String userName, String password) {
        return contentApi.login(userName, password);
    }

    /**
     * Any exception from contentApi.authorize goes to showFatalError. The callers go on to load
     * content after this returns.
     */
    private void authorize(String userId, String userPassword, String curriculum, String currBuild) {
        try {
            contentApi.authorize(userId, userPassword, curriculum, currBuild);
        } catch (Exception ex) {
            showFatalError("Authorization Failed", "Could not grant access to the curriculum with the provided credentials.");
        }
    }

    /**
     * Only RegistrationException gets the warning. Other exceptions reach the registration or
     * login handler, where they are treated as fatal.
     */
    private void bindDevice() {
        try {
            String device = getDeviceId();
            contentApi.bindDevice(device);
        } catch (LicenseStore.RegistrationException ex) {
            com.codename1.q.p.a("Device not bound", "Warning: could not bind your mobile device to your account.", "OK", null);
        }
    }

    /**
     * When register returns null, nothing is stored and userId keeps its previous value.
     */
    private void registerUser(String email, String nickname, String password) throws LicenseStore.VerificationException, LicenseStore.RegistrationException {
        String result = contentApi.register(email, nickname, password);
        if (result != null) {
            userId = result;
            com.codename1.h.r.a("userId", userId);
            saveUserId(userId);
            saveEmail(email);
            saveNickname(nickname);
            savePassword(password);
        }
    }

    /**
     * Null entries are skipped, so a form missing one of the looked-up components still has the
     * others switched.
     */
    private void setComponentsEnabled(boolean enabled, Vector<l_2> comps) {
        for (l_2 comp : comps) {
            if (comp != null) {
                comp.w(enabled);
            }
        }
    }

    private void setEmailFieldsEnabled(com.codename1.q.u f, boolean enabled) {
        Vector<l_2> comps = new Vector<>();
        comps.add(findEmailTextField(f));
        comps.add(findSetupNextButton(f));
        setComponentsEnabled(enabled, comps);
    }

    private void setRegistrationFieldsEnabled(final com.codename1.q.u registrationPage, final boolean enabled) {
        final Vector<l_2> comps = new Vector<>();
        comps.add(findNicknameTextField(registrationPage));
        comps.add(findPasswordTextField(registrationPage));
        comps.add(findPasswordConfirmTextField(registrationPage));
        comps.add(findSetupNextButton(registrationPage));
        comps.add(findSetupBackButton(registrationPage));
        setComponentsEnabled(enabled, comps);
    }

    private void setPasswordFieldsEnabled(final com.codename1.q.u passwordEntryPage, final boolean enabled) {
        final Vector<l_2> comps = new Vector<>();
        comps.add(findPasswordTextField(passwordEntryPage));
        comps.add(findSetupNextButton(passwordEntryPage));
        comps.add(findSetupBackButton(passwordEntryPage));
        setComponentsEnabled(enabled, comps);
    }

    /**
     * Returns whether an account exists for the email; VerificationException reaches
     * onSetupContinueClicked, which shows a network error.
     */
    private boolean checkEmailRegistered(String email) throws LicenseStore.VerificationException {

        return contentApi.emailExists(email);

    }

    /**
     * Unlike loadContent, there is no fallback to stored content: a network failure goes straight
     * to showFatalError. Notification errors are only logged.
     */
    private void loadFirstTimeContent(final com.codename1.q.u setupPage) {
        try {
            showProgress(findSetupLoadingLabel(setupPage), "Updating Data from Network...");
            updateContentFromNetwork(true);
        } catch (Exception ex) {
            com.codename1.h.l.a("First Time Setup: unable to load content from the network");
            com.codename1.h.l.a(ex);
            showFatalError("Critical Error", "Unable to load modules from Network");
        }
        showProgress(findSplashStatusLabel(setupPage), "Getting new Notifications...");
        try {
            refreshNotifications();
        } catch (Exception ex) {
            com.codename1.h.l.a("loadContent: Exception during populateNotificationListModel");
            com.codename1.h.l.a(ex);
        }
        showProgress(findSplashStatusLabel(setupPage), "Updating entitlements...");

    }

    /**
     * Also used for the email and nickname fields. Each Continue handler resets the field's style
     * before validating, so the error style lasts only until the next attempt.
     */
    private void showFieldError(final com.codename1.q.u f, ap t, String error) {
        t.a("PasswordErrorTextField");
        setStatus(f, error, false);
    }

    /**
     * Check if the email is a valid email address
     *
     * @return true if the entered string is a valid email address
     */
    private boolean isValidEmail(final String email) {
        // Needs exactly one "@" with at least one character on each side. "a@b" passes; "@bc",
        // "ab@" and "a@b@c" fail. Text shorter than three characters fails at the first check.
        boolean valid = false, atExpected = true;
        if (email.indexOf("@") != -1 && email.length() >= 3) {
            String username, domain;
            try {
                int atPos = email.indexOf("@");
                username = email.substring(0, atPos);
                domain = email.substring(atPos + 1);
            } catch (Exception e) {
                return valid;
            }
            valid = username.length() >= 1 && domain.length() >= 1;
            if (valid) {
                valid = (domain.indexOf("@") != -1) ? false : atExpected;
            }
        }
        return valid;
    }

    /**
     * Returns noPassword, which is null, when no password was saved; leaveSplashScreen passes that
     * value to authorize.
     */
    final String getSavedPassword() {
        return com.codename1.h.r.b("userPassword", noPassword);
    }

    private void saveNickname(String nickname) {
        com.codename1.h.r.a("userNickname", nickname);
    }

    private void savePassword(String password) {
        com.codename1.h.r.a("userPassword", password);
    }

    private void saveEmail(String email) {
        com.codename1.h.r.a("userEmailAddress", email);
    }

    private void saveUserId(String userId) {
        com.codename1.h.r.a("userId", userId);
    }

    private void showWelcomeDialog() {
        com.codename1.q.p.a("Welcome to Training Tool", "Please enter your email to continue."
            + "  If you don't have a SelleVia account you will be asked to create one", "Continue", null);
    }

    /**
     * Offers only an Exit button and then calls M() on q.c(). Every fatal path in this class comes
     * through here.
     */
    private void showFatalError(String title, String message) {
        com.codename1.q.p.a(title, message, "Exit", null);
        com.codename1.q.q.c().M();
    }

    /**
     * TrackUsage defaults to true, so events are sent until the user unticks the Settings box and
     * saves.
     */
    void trackEvent(AnalyticsEvent event) {
        if (com.codename1.h.r.b("TrackUsage", true)) {
            contentApi.trackEvent(event);
        }
    }

    /**
     * Builds but does not show the dialog. Callers decide when to call ci(), and check X() before
     * cj().
     */
    private com.codename1.q.p createLoadingDialog(final String text) {

        com.codename1.e.c_2 iconAnimator = new com.codename1.e.c_2();
        iconAnimator.a(c().e("WaitingSpinner.png"));
        iconAnimator.a("SplashInfiniteProgress");
        com.codename1.q.n wrapper = new com.codename1.q.n(new com.codename1.q.e.c_2(4, 4)).r(iconAnimator);
        com.codename1.q.p dialog = new com.codename1.q.p(text);
        dialog.a(new com.codename1.q.e.b_2(2));
        dialog.r(wrapper);
        dialog.c("UpdateProgressDialog");
        return dialog;
    }

    @Override
    protected void onClearCacheClicked(l_2 c, final com.codename1.q.b.a_2 evt) {
        final com.codename1.q.p progress = createLoadingDialog("Clearing Cache...");
        progress.ci();
        CacheableFile.clearCache();
        if (progress.X()) {
            progress.ao();
            progress.cj();
        }
    }

    @Override
    protected void onInitializeAppFormBound(final com.codename1.q.u startPage) {
        if (isFirstTimeSetup()) {
            com.codename1.q.q.c().e(FormRefreshTask.create(startPage));
        }
    }

    static void prepareFirstStart(final com.codename1.q.u startPage) {
        com.codename1.q.q.c().d(FormUpdateTask.create(startPage));
    }

    /**
     * Reads the same androidId, ae() and IMEI values that generateDeviceId uses, calls s.a().c(),
     * and builds its own StoreFactory "3" instance. All of these results are discarded.
     */
    static void probeServices(final com.codename1.q.u startPage) {
        com.codename1.q.q.c().a("androidId", "");
        com.codename1.q.q.c().ae();
        com.codename1.q.q.c().a("IMEI", "");
        com.codename1.h.s.a().c();
        StoreFactory.create("3").isReady();
        startPage.a(com.codename1.q.a.d.c());
        startPage.b(com.codename1.q.a.d.c());
    }

    /**
     * Defaults to true, so a new install or one cleared by the Settings reset counts as
     * first-time. The flag is written false only after registration or login has loaded content.
     */
    final boolean isFirstTimeSetup() {
        return com.codename1.h.r.b("firstTimeSetup", true);
    }

    @Override
    protected void onInitializeAppFormHidden(final com.codename1.q.u form) {
        a("SplashScreen", (k_2) null);
    }

    @Override
    protected void onResultsReturnToMainClicked(final l_2 c, final com.codename1.q.b.a_2 evt) {
        goToMain(c.aP().cH());
    }

    private void goToMain(k_2 backCommand) {
        a("Main", backCommand);
    }

    @Override
    protected boolean initLearnModuleSelection() {
        selectedModules = getDefaultLevels();
        return false;
    }

    @Override
    protected boolean initTestModuleSelection() {
        selectedModules = getDefaultLevels();
        return false;
    }

    public static ModuleLevelSet getDefaultLevels() {
        return defaultLevels;
    }
}
