/*
 * Subclasses f and turns its callbacks into empty, overridable hooks for a fixed set of 27 screen
 * literals. The constructors run startStateMachine. It calls a start hook, makes seventeen a(name,
 * class) pairings, resolves an e from r or resPath, and obtains the initial u along one of two
 * paths. Eight lifecycle overrides compare a bC() string with those same literals and call the
 * matching hook. A command override and a component override route events by id, and by root and
 * component name. The only state kept is currentContainer: f(u) and b(n) set it before their hook,
 * and every matched dispatcher branch clears it.
 */
package app.screens;

import com.codename1.e.c_2;
import com.codename1.q.aa;
import com.codename1.q.ah;
import com.codename1.q.ak;
import com.codename1.q.an;
import com.codename1.q.ap;
import com.codename1.q.d_2;
import com.codename1.q.g.i;
import com.codename1.q.i.k;
import com.codename1.q.i_2;
import com.codename1.q.k.b_2;
import com.codename1.q.k.e;
import com.codename1.q.k.f;
import com.codename1.q.k_2;
import com.codename1.q.l_2;
import com.codename1.q.n;
import com.codename1.q.p;
import com.codename1.q.q;
import com.codename1.q.u;
import com.codename1.q.z;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Base state machine: registers the UI component types, loads the theme and
 * dispatches form, container and component events to per-screen hooks that
 * subclasses may override.
 */
public abstract class AppStateMachine extends f {
    /**
     * This is the first call in startStateMachine, before any pairing or resource handling. The
     * constructors reach it through startStateMachine, and Java runs the superclass constructor
     * first. So a subclass override runs before that subclass's field initializers and constructor
     * body. Fields it reads still hold null, 0 or false, and values it assigns to fields that have
     * initializers are overwritten afterwards.
     */
    protected void onBeforeStart() {
        
    }
    /**
     * Runs only on the path where theme is non-null. It comes after c(resPath) and a(theme), and
     * before the initial u is requested, so an override sees what those two calls leave. It is
     * skipped when neither r nor a load from resPath gave a resource. Like onBeforeStart, it runs
     * inside the superclass constructor when reached from either constructor.
     */
    protected void onResourcesLoaded(e r) {
        
    }
    /**
     * All startup work happens inside the constructor, so creating the object also obtains the
     * initial u, and the u that startStateMachine returns is dropped here. A subclass cannot run
     * its own code between construction and startup except through the hooks called along the way.
     */
    public AppStateMachine(e r, String resPath, boolean isThemeConstant) {
        startStateMachine(r, resPath, isThemeConstant);
    }
    
    /**
     * Returns the u obtained for getInitialFormName() on whichever path runs. The method is
     * public, so a later call repeats every step: the start hook, the seventeen pairings, resource
     * resolution and the hooks of the chosen path.
     */
    public n startStateMachine(e r, String resPath, boolean isThemeConstant) {
        onBeforeStart();
        
        // Seventeen name/class pairs are passed to a(String, Class) before any resource is
        // examined. Several of these classes are the types that the find methods below cast to.
        // For example, ap is paired with "TextField" and is the type findEmailTextField returns.
        // Likewise, d_2 is paired with "Button" and is what findSaveSettingsButton returns.
        a("NumericSpinner", k.class);
        a("EmbeddedContainer", b_2.class);
        a("Slider", ak.class);
        a("Form", u.class);
        a("TextArea", an.class);
        a("Label", z.class);
        a("SpanLabel", com.codename1.e.f.class);
        a("RadioButton", ah.class);
        a("Container", n.class);
        a("Button", d_2.class);
        a("InfiniteProgress", c_2.class);
        a("CheckBox", i_2.class);
        a("Dialog", p.class);
        a("TextField", ap.class);
        a("List", aa.class);
        a("MultiButton", com.codename1.e.e.class);
        a("ImageViewer", com.codename1.e.b_2.class);
        // A non-null r is kept as it is, and the load from resPath below is skipped. With
        // isThemeConstant false, r still decides the branch further down, but applyTheme is not
        // called for it.
        e theme = r;
        if(isThemeConstant) {
            try {
                if (theme == null) {
                    // Chooses the loader by how resPath ends: "/app.res" goes to e.d and prints
                    // the warning, while "/app" goes to e.c. String.endsWith is case-sensitive, so
                    // "/app.RES" takes the e.c path.
                    if(resPath.endsWith(".res")) {
                        theme = e.d(resPath);
                        System.out.println("Warning: you should construct the state machine without the .res extension to allow theme overlays");
                    } else {
                        theme = e.c(resPath);
                    }
                }
            } catch (IOException e) {
                // Inside this catch, e names the caught IOException and hides the type e, so this
                // prints the exception. A failed load leaves theme null, so applyTheme is skipped
                // and the second path below runs with b(resPath, ...). Startup does not stop on
                // this error.
                e.printStackTrace();
            }
            // Reached whenever isThemeConstant is true and a resource came from r or was loaded
            // above.
            if (theme != null) {
                applyTheme(theme);
            }
        }
        u f;
        // The startup path depends on theme alone. If r is non-null, the first path runs whatever
        // isThemeConstant is. If r is null and isThemeConstant is true, the first path runs only
        // if the load succeeded. If r is null and isThemeConstant is false, the second path always
        // runs, because no load is attempted.
        if(theme != null) {
            // Both c(resPath) and a(theme) finish before onResourcesLoaded runs, and the initial u
            // is requested only after the hook returns. Anything the hook prepares is therefore
            // already in place when a(getInitialFormName(), ...) is called.
            c(resPath);
            a(theme);
            onResourcesLoaded(theme);
            // The cast on null fixes which a(String, ...) overload is chosen. This class also
            // calls a(String, Class) in the pairings and a(String, l_2) from the find methods, so
            // the static type of the second argument decides among them.
            f = a(getInitialFormName(), (k_2)null);
        } else {
            // On the second path, the result of b(resPath, name) is cast to u, so a result of
            // another class throws ClassCastException. A null result gets through the cast but
            // throws NullPointerException inside f(u) at its first f.bC(). f(f) resolves to the
            // f(u) override below, so the bound hook for this u's bC() string runs during startup
            // with currentContainer holding it.
            f = (u)b(resPath, getInitialFormName());
            b(c());
            f(f);
            f.ch();
            g(f);
        }
        return f;
    }
        
    /**
     * Called once per startStateMachine run, on either path, to name the first u. The default
     * "InitializeApp" is also one of the 27 literals in the dispatchers. An override that returns
     * a name outside that list gets no per-screen hooks for the matching u.
     */
    protected String getInitialFormName() {
        return "InitializeApp";
    }
    
    /**
     * Only the first entry of theme.c() is used. For {"A", "B"}, theme.h("A") is passed to
     * i.a().a(...) and "B" is ignored. A null or empty array makes the method do nothing. It is
     * called only from startStateMachine, and only when isThemeConstant is true and theme is
     * non-null, so an override can replace which entry is chosen.
     */
    protected void applyTheme(e theme) {
        String[] all = theme.c();
        if(all != null && all.length > 0) {
            i.a().a(theme.h(all[0]));
        }
    }
    /**
     * Passes r as null and isThemeConstant as true, so the resource comes from resPath. "/app"
     * loads through e.c, and "/app.res" through e.d with the warning printed. If that load throws,
     * startup continues on the second path with the same resPath.
     */
    public AppStateMachine(String resPath) {
        this(null, resPath, true);
    }

    /**
     * Each find method that takes a root passes a literal and root to a(String, l_2) and casts the
     * result. A null result passes the cast and is returned as null; a result of another class
     * throws ClassCastException. "Pictures" is also the name that the LearnDetails branch of the
     * component router sends to onLearnPicturesClicked.
     */
    public d_2 findPictureButton(l_2 root) {
        return (d_2)a("Pictures", root);
    }

    /**
     * "BottomBar" is named in no branch of the component router, so this lookup is the only place
     * this class refers to it.
     */
    public n findMediaButtonsContainer(l_2 root) {
        return (n)a("BottomBar", root);
    }

    /**
     * "CategoryListTitle" is cast to z, the class paired with "Label". It appears in no event
     * branch, so this lookup is its only use here.
     */
    public z findCategoriesMessage(l_2 root) {
        return (z)a("CategoryListTitle", root);
    }

    /**
     * "appContentVersionLabel" and the "toolVersionLabel" of findVersionLabel are two separate z
     * lookups. A root holding only one of them returns null from the other finder.
     */
    public z findCurriculumLabel(l_2 root) {
        return (z)a("appContentVersionLabel", root);
    }

    /**
     * "UserPasswordTextField" is routed by both the FirstTimeSetupRegister and FirstTimeSetupLogin
     * branches, to onRegisterPasswordChanged and onLoginPasswordChanged. The root passed in
     * decides which screen's field is returned.
     */
    public ap findPasswordTextField(l_2 root) {
        return (ap)a("UserPasswordTextField", root);
    }

    /**
     * "Sound" matches the LearnDetails branch, which calls onLearnSoundClicked. findVideoButton
     * and findPictureButton look up the other two media names of that branch.
     */
    public d_2 findSoundButton(l_2 root) {
        return (d_2)a("Sound", root);
    }

    /**
     * "SaveSettingsButton" is the last name checked in the Settings branch of the router, which
     * calls onSaveSettingsClicked for it.
     */
    public d_2 findSaveSettingsButton(l_2 root) {
        return (d_2)a("SaveSettingsButton", root);
    }

    /**
     * The same name is checked in a(aa) for setLearnableTopicsListModel and dispatched on
     * LearnMain.
     */
    public aa findLearnablesContainer(l_2 root) {
        return (aa)a("LearnableTopicsList", root);
    }

    /**
     * Cast to com.codename1.e.f, the class paired with "SpanLabel", as in findLearnableTitle and
     * findQuestionLabel.
     */
    public com.codename1.e.f findImageTitle(l_2 root) {
        return (com.codename1.e.f)a("ImageCaption", root);
    }

    public com.codename1.e.f findLearnableTitle(l_2 root) {
        return (com.codename1.e.f)a("LearnLearnableName", root);
    }

    // Looks in the current form first, then in the container currently being prepared.
    public n findAnswersContainer() {
        n cmp = (n)a("TestAnswerContainer", q.c().y());
        // There are three outcomes. A hit under q.c().y() is returned even while currentContainer
        // is set. A miss with currentContainer null returns null. A miss with currentContainer set
        // returns the second lookup, which may also be null. Both lookups use the same literal, so
        // if that name exists in both places, the one under q.c().y() wins.
        return cmp == null && currentContainer != null ? (n)a("TestAnswerContainer", currentContainer) : cmp;
    }

    /**
     * "BackButton" is routed by two branches: FirstTimeSetupRegister calls onRegisterBackClicked,
     * and FirstTimeSetupLogin calls onLoginBackClicked.
     */
    public d_2 findSetupBackButton(l_2 root) {
        return (d_2)a("BackButton", root);
    }

    /**
     * "EmailTextField" is shared by three router branches, FirstTimeSetupRegister, FirstTimeSetup
     * and FirstTimeSetupLogin, each with its own hook. Root must therefore be the u of the screen
     * wanted.
     */
    public ap findEmailTextField(l_2 root) {
        return (ap)a("EmailTextField", root);
    }

    /**
     * Cast to b_2, the class paired with "EmbeddedContainer". findCategoriesContainer returns the
     * same type.
     */
    public b_2 findModuleSelectorContainer(l_2 root) {
        return (b_2)a("ModulesContainer", root);
    }

    /**
     * Events from "SettingsEmailTextField" go to onSettingsEmailChanged in the Settings branch,
     * separate from the three "EmailTextField" routes.
     */
    public ap findSettingsEmailField(l_2 root) {
        return (ap)a("SettingsEmailTextField", root);
    }

    /**
     * "ContinueButton" is checked in three branches, calling onRegisterContinueClicked,
     * onSetupContinueClicked and onLoginContinueClicked for the register, setup and login screens.
     */
    public d_2 findSetupNextButton(l_2 root) {
        return (d_2)a("ContinueButton", root);
    }

    public z findSetupLoadingLabel(l_2 root) {
        return (z)a("SetupLoadingLabel", root);
    }

    public b_2 findCategoriesContainer(l_2 root) {
        return (b_2)a("CategoriesContainer", root);
    }

    /**
     * Cast to i_2, the class paired with "CheckBox". "toggleAllCategoriesButton" is routed in the
     * TestCategories, LearnCategories and CategoriesSelector branches, each to its own toggle-all
     * hook.
     */
    public i_2 findSelectAllCheckBox(l_2 root) {
        return (i_2)a("toggleAllCategoriesButton", root);
    }

    public z findSplashStatusLabel(l_2 root) {
        return (z)a("SplashStatusLabel", root);
    }

    /**
     * Same two-step lookup as findAnswersContainer. The fallback is only reached while
     * currentContainer is set, which in this class is while a FormBound or ContainerPrepared hook
     * runs.
     */
    public n findTestedCategoriesContainer() {
        n cmp = (n)a("ResultsCategoriesContainer", q.c().y());
        return cmp == null && currentContainer != null ? (n)a("ResultsCategoriesContainer", currentContainer) : cmp;
    }

    public ap findPasswordConfirmTextField(l_2 root) {
        return (ap)a("UserPasswordVerifyTextField", root);
    }

    /**
     * "NameTextField" is routed only in the FirstTimeSetupRegister branch, to
     * onRegisterNameChanged.
     */
    public ap findNicknameTextField(l_2 root) {
        return (ap)a("NameTextField", root);
    }

    /**
     * Returns com.codename1.e.e, the class paired with "MultiButton". "usageStatsMultiButton" is
     * the first name the Settings branch checks, and its events go to onUsageStatsClicked.
     */
    public com.codename1.e.e findTrackUsageCheckBox(l_2 root) {
        return (com.codename1.e.e)a("usageStatsMultiButton", root);
    }

    /**
     * Cast to n itself, so a component of any subclass of n also passes the cast.
     */
    public n findCategoryButtonContainer(l_2 root) {
        return (n)a("CategoryGrid", root);
    }

    public z findDeviceIdLabel(l_2 root) {
        return (z)a("DeviceIDLabel", root);
    }

    /**
     * A no-argument lookup with the same two steps as findAnswersContainer. Hooks run by f(u) or
     * b(n), such as onTestQuestionFormBound, see currentContainer set to their argument, so the
     * second step searches it. In exit, hidden, ContainerBound, navigated, save and restore hooks,
     * only the first step, or a value left in currentContainer, can find "QuestionLabel".
     */
    public com.codename1.e.f findQuestionLabel() {
        com.codename1.e.f cmp = (com.codename1.e.f)a("QuestionLabel", q.c().y());
        return cmp == null && currentContainer != null ? (com.codename1.e.f)a("QuestionLabel", currentContainer) : cmp;
    }

    public d_2 findVideoButton(l_2 root) {
        return (d_2)a("Video", root);
    }

    public z findQuestionNumberLabel() {
        z cmp = (z)a("TestTitle", q.c().y());
        return cmp == null && currentContainer != null ? (z)a("TestTitle", currentContainer) : cmp;
    }

    /**
     * "ClearUserDataButton" is cast to com.codename1.e.e, and the Settings branch sends its events
     * to onClearUserDataClicked.
     */
    public com.codename1.e.e findResetAppButton(l_2 root) {
        return (com.codename1.e.e)a("ClearUserDataButton", root);
    }

    public n findPictureContainer(l_2 root) {
        return (n)a("PicturesContainer", root);
    }

    public n findTestHistoryContainer(l_2 root) {
        return (n)a("MainResultsListContainer", root);
    }

    /**
     * Returns the n named "ResultsAnswersContainer". The "ResultsList" name that a(aa) hands to
     * setResultsListModel is a different component.
     */
    public n findResultsList() {
        n cmp = (n)a("ResultsAnswersContainer", q.c().y());
        return cmp == null && currentContainer != null ? (n)a("ResultsAnswersContainer", currentContainer) : cmp;
    }

    /**
     * Cast to com.codename1.e.b_2, the class paired with "ImageViewer". It uses the same two-step
     * lookup as the other no-argument finders.
     */
    public com.codename1.e.b_2 findImageViewLabel() {
        com.codename1.e.b_2 cmp = (com.codename1.e.b_2)a("zoomedImage", q.c().y());
        return cmp == null && currentContainer != null ? (com.codename1.e.b_2)a("zoomedImage", currentContainer) : cmp;
    }

    /**
     * Cast to an, the class paired with "TextArea". The LearnDetails branch sends events from this
     * name to onLearnDescriptionChanged.
     */
    public an findLearnableDescription(l_2 root) {
        return (an)a("LearnDescriptionTextArea", root);
    }

    public z findResultsScoreLabel() {
        z cmp = (z)a("ResultsTitle", q.c().y());
        return cmp == null && currentContainer != null ? (z)a("ResultsTitle", currentContainer) : cmp;
    }

    /**
     * Cast to c_2, the class paired with "InfiniteProgress".
     */
    public c_2 findSetupInfiniteProgress(l_2 root) {
        return (c_2)a("SetupInfiniteProgress", root);
    }

    public n findMediaDisplayContainer(l_2 root) {
        return (n)a("PopUpContainer", root);
    }

    public n findTestedModulesContainer() {
        n cmp = (n)a("ResultsModulesContainer", q.c().y());
        return cmp == null && currentContainer != null ? (n)a("ResultsModulesContainer", currentContainer) : cmp;
    }

    public z findVersionLabel(l_2 root) {
        return (z)a("toolVersionLabel", root);
    }

    /**
     * "SettingsNicknameTextField" is the second name in the Settings branch, routed to
     * onSettingsNicknameChanged.
     */
    public ap findSettingsNicknameField(l_2 root) {
        return (ap)a("SettingsNicknameTextField", root);
    }

    /**
     * The ten is...CommandHidden methods all return false and are read only by the command
     * override below, each for one value of cmd.a(). If one returns true, that override calls
     * ev.i() and returns before ev.h() is forwarded. Each is asked again for every command, so its
     * answer may change while the app runs.
     */
    protected boolean isHelpCommandHidden() {
        return false;
    }

    protected boolean isBackCommandHidden() {
        return false;
    }

    protected boolean isMenuCommandHidden() {
        return false;
    }

    protected boolean isExitCommandHidden() {
        return false;
    }

    protected boolean isSettingsCommandHidden() {
        return false;
    }

    protected boolean isAboutCommandHidden() {
        return false;
    }

    protected boolean isSearchCommandHidden() {
        return false;
    }

    protected boolean isHomeCommandHidden() {
        return false;
    }

    protected boolean isMediaCommandHidden() {
        return false;
    }

    protected boolean isLogoutCommandHidden() {
        return false;
    }

    /**
     * Filters commands by the int from cmd.a(). For example, if cmd.a() is 18 and
     * isExitCommandHidden() returns true, ev.i() runs and the method returns. If it returns false,
     * the switch breaks and ev.h() is forwarded. An id with no case, such as 3, goes straight to
     * forwarding. The superclass version of this method is not called.
     */
    @Override
    protected void a(com.codename1.q.b.a_2 ev, k_2 cmd) {
        switch(cmd.a()) {
            case 2:
                if(isBackCommandHidden()) {
                    ev.i();
                    return;
                }
                break;
            case 1:
                if(isMenuCommandHidden()) {
                    ev.i();
                    return;
                }
                break;
            case 18:
                if(isExitCommandHidden()) {
                    ev.i();
                    return;
                }
                break;
            case 26:
                if(isSettingsCommandHidden()) {
                    ev.i();
                    return;
                }
                break;
            case 38:
                if(isAboutCommandHidden()) {
                    ev.i();
                    return;
                }
                break;
            case 25:
                if(isHomeCommandHidden()) {
                    ev.i();
                    return;
                }
                break;
            case 222:
                if(isMediaCommandHidden()) {
                    ev.i();
                    return;
                }
                break;
            case 223:
                if(isSearchCommandHidden()) {
                    ev.i();
                    return;
                }
                break;
            case 37:
                if(isHelpCommandHidden()) {
                    ev.i();
                    return;
                }
                break;
            case 14:
                if(isLogoutCommandHidden()) {
                    ev.i();
                    return;
                }
                break;
        }
        // Reached only when no hidden check returned early. If ev.h() is null, nothing more is
        // done for this command here.
        if(ev.h() != null) {
            a(ev.h(), ev);
        }
    }

    /**
     * The fallback root for the no-argument find methods. f(u) and b(n) set it just before their
     * hook. If they meet a bC() string outside the 27 literals, or their hook throws, the value
     * stays until some later matched branch clears it.
     */
    private n currentContainer;

    /**
     * Compares f.bC() with the 27 literals in a fixed order and calls one FormExit hook. It does
     * not set currentContainer, so the hook runs with whatever value was left there, and the field
     * is cleared only after a match. The superclass version is not called, and a null f throws at
     * the first f.bC().
     */
    @Override
    protected void e(u f) {
        if("VideoScreen".equals(f.bC())) {
            onVideoScreenFormExit(f);
            currentContainer = null;
        } else if("InitializeApp".equals(f.bC())) {
            onInitializeAppFormExit(f);
            currentContainer = null;
        } else if("Settings".equals(f.bC())) {
            onSettingsFormExit(f);
            currentContainer = null;
        } else if("FirstTimeSetupRegister".equals(f.bC())) {
            onFirstTimeSetupRegisterFormExit(f);
            currentContainer = null;
        } else if("LearnableListRenderer".equals(f.bC())) {
            onLearnableListRendererFormExit(f);
            currentContainer = null;
        } else if("TopicsListRenderer".equals(f.bC())) {
            onTopicsListRendererFormExit(f);
            currentContainer = null;
        } else if("AboutForm".equals(f.bC())) {
            onAboutFormFormExit(f);
            currentContainer = null;
        } else if("SplashScreen".equals(f.bC())) {
            onSplashScreenFormExit(f);
            currentContainer = null;
        } else if("TestQuestion".equals(f.bC())) {
            onTestQuestionFormExit(f);
            currentContainer = null;
        } else if("TestModules".equals(f.bC())) {
            onTestModulesFormExit(f);
            currentContainer = null;
        } else if("LearnDetails".equals(f.bC())) {
            onLearnDetailsFormExit(f);
            currentContainer = null;
        } else if("FirstTimeSetup".equals(f.bC())) {
            onFirstTimeSetupFormExit(f);
            currentContainer = null;
        } else if("MainMenuContainer".equals(f.bC())) {
            onMainMenuContainerFormExit(f);
            currentContainer = null;
        } else if("TestResults".equals(f.bC())) {
            onTestResultsFormExit(f);
            currentContainer = null;
        } else if("TestCategories".equals(f.bC())) {
            onTestCategoriesFormExit(f);
            currentContainer = null;
        } else if("ImageView".equals(f.bC())) {
            onImageViewFormExit(f);
            currentContainer = null;
        } else if("ResultsListRenderer".equals(f.bC())) {
            onResultsListRendererFormExit(f);
            currentContainer = null;
        } else if("LearnCategories".equals(f.bC())) {
            onLearnCategoriesFormExit(f);
            currentContainer = null;
        } else if("LearnModules".equals(f.bC())) {
            onLearnModulesFormExit(f);
            currentContainer = null;
        } else if("TestLengthDialog".equals(f.bC())) {
            onTestLengthDialogFormExit(f);
            currentContainer = null;
        } else if("FirstTimeSetupLogin".equals(f.bC())) {
            onFirstTimeSetupLoginFormExit(f);
            currentContainer = null;
        } else if("testDialog".equals(f.bC())) {
            onTestDialogFormExit(f);
            currentContainer = null;
        } else if("testDialog2".equals(f.bC())) {
            onTestDialog2FormExit(f);
            currentContainer = null;
        } else if("LearnMain".equals(f.bC())) {
            onLearnMainFormExit(f);
            currentContainer = null;
        } else if("CategoriesSelector".equals(f.bC())) {
            onCategoriesSelectorFormExit(f);
            currentContainer = null;
        } else if("Main".equals(f.bC())) {
            onMainFormExit(f);
            currentContainer = null;
        } else if("ModulesSelector".equals(f.bC())) {
            onModulesSelectorFormExit(f);
            currentContainer = null;
        }
    }
    /**
     * The FormExit hooks are empty, and each is called only from e(u) when bC() equals its screen
     * literal. e(u) does not call the superclass, so an override here is the only exit handling
     * for that screen in this class.
     */
    protected void onVideoScreenFormExit(u f) {
    }

    protected void onInitializeAppFormExit(u f) {
    }

    protected void onSettingsFormExit(u f) {
    }

    protected void onFirstTimeSetupRegisterFormExit(u f) {
    }

    protected void onLearnableListRendererFormExit(u f) {
    }

    protected void onTopicsListRendererFormExit(u f) {
    }

    protected void onAboutFormFormExit(u f) {
    }

    protected void onSplashScreenFormExit(u f) {
    }

    protected void onTestQuestionFormExit(u f) {
    }

    protected void onTestModulesFormExit(u f) {
    }

    protected void onLearnDetailsFormExit(u f) {
    }

    protected void onFirstTimeSetupFormExit(u f) {
    }

    protected void onMainMenuContainerFormExit(u f) {
    }

    protected void onTestResultsFormExit(u f) {
    }

    protected void onTestCategoriesFormExit(u f) {
    }

    protected void onImageViewFormExit(u f) {
    }

    protected void onResultsListRendererFormExit(u f) {
    }

    protected void onLearnCategoriesFormExit(u f) {
    }

    protected void onLearnModulesFormExit(u f) {
    }

    protected void onTestLengthDialogFormExit(u f) {
    }

    protected void onFirstTimeSetupLoginFormExit(u f) {
    }

    protected void onTestDialogFormExit(u f) {
    }

    protected void onTestDialog2FormExit(u f) {
    }

    protected void onLearnMainFormExit(u f) {
    }

    protected void onCategoriesSelectorFormExit(u f) {
    }

    protected void onMainFormExit(u f) {
    }

    protected void onModulesSelectorFormExit(u f) {
    }

    /**
     * The bound dispatcher. No superclass version is called. startStateMachine's second path
     * reaches this method through f(f), so the bound hook for the initial u runs during startup.
     */
    @Override
    protected void f(u f) {
        // Set before the name test so that the hook can use the no-argument finders on f. If the
        // name matches none of the literals, no hook runs and f is still held after return.
        currentContainer = f;
        if("VideoScreen".equals(f.bC())) {
            onVideoScreenFormBound(f);
            currentContainer = null;
        } else if("InitializeApp".equals(f.bC())) {
            onInitializeAppFormBound(f);
            currentContainer = null;
        } else if("Settings".equals(f.bC())) {
            onSettingsFormBound(f);
            currentContainer = null;
        } else if("FirstTimeSetupRegister".equals(f.bC())) {
            onFirstTimeSetupRegisterFormBound(f);
            currentContainer = null;
        } else if("LearnableListRenderer".equals(f.bC())) {
            onLearnableListRendererFormBound(f);
            currentContainer = null;
        } else if("TopicsListRenderer".equals(f.bC())) {
            onTopicsListRendererFormBound(f);
            currentContainer = null;
        } else if("AboutForm".equals(f.bC())) {
            onAboutFormFormBound(f);
            currentContainer = null;
        } else if("SplashScreen".equals(f.bC())) {
            onSplashScreenFormBound(f);
            currentContainer = null;
        } else if("TestQuestion".equals(f.bC())) {
            onTestQuestionFormBound(f);
            currentContainer = null;
        } else if("TestModules".equals(f.bC())) {
            onTestModulesFormBound(f);
            currentContainer = null;
        } else if("LearnDetails".equals(f.bC())) {
            onLearnDetailsFormBound(f);
            currentContainer = null;
        } else if("FirstTimeSetup".equals(f.bC())) {
            onFirstTimeSetupFormBound(f);
            currentContainer = null;
        } else if("MainMenuContainer".equals(f.bC())) {
            onMainMenuContainerFormBound(f);
            currentContainer = null;
        } else if("TestResults".equals(f.bC())) {
            onTestResultsFormBound(f);
            currentContainer = null;
        } else if("TestCategories".equals(f.bC())) {
            onTestCategoriesFormBound(f);
            currentContainer = null;
        } else if("ImageView".equals(f.bC())) {
            onImageViewFormBound(f);
            currentContainer = null;
        } else if("ResultsListRenderer".equals(f.bC())) {
            onResultsListRendererFormBound(f);
            currentContainer = null;
        } else if("LearnCategories".equals(f.bC())) {
            onLearnCategoriesFormBound(f);
            currentContainer = null;
        } else if("LearnModules".equals(f.bC())) {
            onLearnModulesFormBound(f);
            currentContainer = null;
        } else if("TestLengthDialog".equals(f.bC())) {
            onTestLengthDialogFormBound(f);
            currentContainer = null;
        } else if("FirstTimeSetupLogin".equals(f.bC())) {
            onFirstTimeSetupLoginFormBound(f);
            currentContainer = null;
        } else if("testDialog".equals(f.bC())) {
            onTestDialogFormBound(f);
            currentContainer = null;
        } else if("testDialog2".equals(f.bC())) {
            onTestDialog2FormBound(f);
            currentContainer = null;
        } else if("LearnMain".equals(f.bC())) {
            onLearnMainFormBound(f);
            currentContainer = null;
        } else if("CategoriesSelector".equals(f.bC())) {
            onCategoriesSelectorFormBound(f);
            currentContainer = null;
        } else if("Main".equals(f.bC())) {
            onMainFormBound(f);
            currentContainer = null;
        } else if("ModulesSelector".equals(f.bC())) {
            onModulesSelectorFormBound(f);
            currentContainer = null;
        }
    }
    /**
     * Empty default. While it runs, currentContainer holds f, so getters such as findQuestionLabel
     * can find components in f.
     */
    protected void onVideoScreenFormBound(u f) {
    }

    /**
     * Runs on startStateMachine's second path when the initial u's bC() string is "InitializeApp",
     * with currentContainer holding that u.
     */
    protected void onInitializeAppFormBound(u f) {
    }

    protected void onSettingsFormBound(u f) {
    }

    protected void onFirstTimeSetupRegisterFormBound(u f) {
    }

    protected void onLearnableListRendererFormBound(u f) {
    }

    protected void onTopicsListRendererFormBound(u f) {
    }

    protected void onAboutFormFormBound(u f) {
    }

    protected void onSplashScreenFormBound(u f) {
    }

    protected void onTestQuestionFormBound(u f) {
    }

    protected void onTestModulesFormBound(u f) {
    }

    protected void onLearnDetailsFormBound(u f) {
    }

    protected void onFirstTimeSetupFormBound(u f) {
    }

    protected void onMainMenuContainerFormBound(u f) {
    }

    protected void onTestResultsFormBound(u f) {
    }

    protected void onTestCategoriesFormBound(u f) {
    }

    protected void onImageViewFormBound(u f) {
    }

    protected void onResultsListRendererFormBound(u f) {
    }

    protected void onLearnCategoriesFormBound(u f) {
    }

    protected void onLearnModulesFormBound(u f) {
    }

    protected void onTestLengthDialogFormBound(u f) {
    }

    protected void onFirstTimeSetupLoginFormBound(u f) {
    }

    protected void onTestDialogFormBound(u f) {
    }

    protected void onTestDialog2FormBound(u f) {
    }

    protected void onLearnMainFormBound(u f) {
    }

    protected void onCategoriesSelectorFormBound(u f) {
    }

    protected void onMainFormBound(u f) {
    }

    protected void onModulesSelectorFormBound(u f) {
    }

    /**
     * Follows the same pattern as f(u) for n arguments, including setting currentContainer before
     * the test. ContainerPrepared hooks can therefore find components in f through the no-argument
     * finders. No superclass version is called.
     */
    @Override
    protected void b(n f) {
        currentContainer = f;
        if("VideoScreen".equals(f.bC())) {
            onVideoScreenContainerPrepared(f);
            currentContainer = null;
        } else if("InitializeApp".equals(f.bC())) {
            onInitializeAppContainerPrepared(f);
            currentContainer = null;
        } else if("Settings".equals(f.bC())) {
            onSettingsContainerPrepared(f);
            currentContainer = null;
        } else if("FirstTimeSetupRegister".equals(f.bC())) {
            onFirstTimeSetupRegisterContainerPrepared(f);
            currentContainer = null;
        } else if("LearnableListRenderer".equals(f.bC())) {
            onLearnableListRendererContainerPrepared(f);
            currentContainer = null;
        } else if("TopicsListRenderer".equals(f.bC())) {
            onTopicsListRendererContainerPrepared(f);
            currentContainer = null;
        } else if("AboutForm".equals(f.bC())) {
            onAboutFormContainerPrepared(f);
            currentContainer = null;
        } else if("SplashScreen".equals(f.bC())) {
            onSplashScreenContainerPrepared(f);
            currentContainer = null;
        } else if("TestQuestion".equals(f.bC())) {
            onTestQuestionContainerPrepared(f);
            currentContainer = null;
        } else if("TestModules".equals(f.bC())) {
            onTestModulesContainerPrepared(f);
            currentContainer = null;
        } else if("LearnDetails".equals(f.bC())) {
            onLearnDetailsContainerPrepared(f);
            currentContainer = null;
        } else if("FirstTimeSetup".equals(f.bC())) {
            onFirstTimeSetupContainerPrepared(f);
            currentContainer = null;
        } else if("MainMenuContainer".equals(f.bC())) {
            onMainMenuContainerContainerPrepared(f);
            currentContainer = null;
        } else if("TestResults".equals(f.bC())) {
            onTestResultsContainerPrepared(f);
            currentContainer = null;
        } else if("TestCategories".equals(f.bC())) {
            onTestCategoriesContainerPrepared(f);
            currentContainer = null;
        } else if("ImageView".equals(f.bC())) {
            onImageViewContainerPrepared(f);
            currentContainer = null;
        } else if("ResultsListRenderer".equals(f.bC())) {
            onResultsListRendererContainerPrepared(f);
            currentContainer = null;
        } else if("LearnCategories".equals(f.bC())) {
            onLearnCategoriesContainerPrepared(f);
            currentContainer = null;
        } else if("LearnModules".equals(f.bC())) {
            onLearnModulesContainerPrepared(f);
            currentContainer = null;
        } else if("TestLengthDialog".equals(f.bC())) {
            onTestLengthDialogContainerPrepared(f);
            currentContainer = null;
        } else if("FirstTimeSetupLogin".equals(f.bC())) {
            onFirstTimeSetupLoginContainerPrepared(f);
            currentContainer = null;
        } else if("testDialog".equals(f.bC())) {
            onTestDialogContainerPrepared(f);
            currentContainer = null;
        } else if("testDialog2".equals(f.bC())) {
            onTestDialog2ContainerPrepared(f);
            currentContainer = null;
        } else if("LearnMain".equals(f.bC())) {
            onLearnMainContainerPrepared(f);
            currentContainer = null;
        } else if("CategoriesSelector".equals(f.bC())) {
            onCategoriesSelectorContainerPrepared(f);
            currentContainer = null;
        } else if("Main".equals(f.bC())) {
            onMainContainerPrepared(f);
            currentContainer = null;
        } else if("ModulesSelector".equals(f.bC())) {
            onModulesSelectorContainerPrepared(f);
            currentContainer = null;
        }
    }
    /**
     * The ContainerPrepared hooks are empty, one per screen literal, and each is called only by
     * b(n) while currentContainer holds the argument. An override can reach named components
     * inside f through findQuestionLabel, findResultsList and the other finders that take no root.
     */
    protected void onVideoScreenContainerPrepared(n f) {
    }

    protected void onInitializeAppContainerPrepared(n f) {
    }

    protected void onSettingsContainerPrepared(n f) {
    }

    protected void onFirstTimeSetupRegisterContainerPrepared(n f) {
    }

    protected void onLearnableListRendererContainerPrepared(n f) {
    }

    protected void onTopicsListRendererContainerPrepared(n f) {
    }

    protected void onAboutFormContainerPrepared(n f) {
    }

    protected void onSplashScreenContainerPrepared(n f) {
    }

    protected void onTestQuestionContainerPrepared(n f) {
    }

    protected void onTestModulesContainerPrepared(n f) {
    }

    protected void onLearnDetailsContainerPrepared(n f) {
    }

    protected void onFirstTimeSetupContainerPrepared(n f) {
    }

    protected void onMainMenuContainerContainerPrepared(n f) {
    }

    protected void onTestResultsContainerPrepared(n f) {
    }

    protected void onTestCategoriesContainerPrepared(n f) {
    }

    protected void onImageViewContainerPrepared(n f) {
    }

    protected void onResultsListRendererContainerPrepared(n f) {
    }

    protected void onLearnCategoriesContainerPrepared(n f) {
    }

    protected void onLearnModulesContainerPrepared(n f) {
    }

    protected void onTestLengthDialogContainerPrepared(n f) {
    }

    protected void onFirstTimeSetupLoginContainerPrepared(n f) {
    }

    protected void onTestDialogContainerPrepared(n f) {
    }

    protected void onTestDialog2ContainerPrepared(n f) {
    }

    protected void onLearnMainContainerPrepared(n f) {
    }

    protected void onCategoriesSelectorContainerPrepared(n f) {
    }

    protected void onMainContainerPrepared(n f) {
    }

    protected void onModulesSelectorContainerPrepared(n f) {
    }

    /**
     * The hidden dispatcher for u arguments. Like e(u), it neither sets currentContainer nor calls
     * the superclass, and it clears the field only after a match. On startStateMachine's second
     * path, g(f) resolves to this overload.
     */
    @Override
    protected void g(u f) {
        if("VideoScreen".equals(f.bC())) {
            onVideoScreenFormHidden(f);
            currentContainer = null;
        } else if("InitializeApp".equals(f.bC())) {
            onInitializeAppFormHidden(f);
            currentContainer = null;
        } else if("Settings".equals(f.bC())) {
            onSettingsFormHidden(f);
            currentContainer = null;
        } else if("FirstTimeSetupRegister".equals(f.bC())) {
            onFirstTimeSetupRegisterFormHidden(f);
            currentContainer = null;
        } else if("LearnableListRenderer".equals(f.bC())) {
            onLearnableListRendererFormHidden(f);
            currentContainer = null;
        } else if("TopicsListRenderer".equals(f.bC())) {
            onTopicsListRendererFormHidden(f);
            currentContainer = null;
        } else if("AboutForm".equals(f.bC())) {
            onAboutFormFormHidden(f);
            currentContainer = null;
        } else if("SplashScreen".equals(f.bC())) {
            onSplashScreenFormHidden(f);
            currentContainer = null;
        } else if("TestQuestion".equals(f.bC())) {
            onTestQuestionFormHidden(f);
            currentContainer = null;
        } else if("TestModules".equals(f.bC())) {
            onTestModulesFormHidden(f);
            currentContainer = null;
        } else if("LearnDetails".equals(f.bC())) {
            onLearnDetailsFormHidden(f);
            currentContainer = null;
        } else if("FirstTimeSetup".equals(f.bC())) {
            onFirstTimeSetupFormHidden(f);
            currentContainer = null;
        } else if("MainMenuContainer".equals(f.bC())) {
            onMainMenuContainerFormHidden(f);
            currentContainer = null;
        } else if("TestResults".equals(f.bC())) {
            onTestResultsFormHidden(f);
            currentContainer = null;
        } else if("TestCategories".equals(f.bC())) {
            onTestCategoriesFormHidden(f);
            currentContainer = null;
        } else if("ImageView".equals(f.bC())) {
            onImageViewFormHidden(f);
            currentContainer = null;
        } else if("ResultsListRenderer".equals(f.bC())) {
            onResultsListRendererFormHidden(f);
            currentContainer = null;
        } else if("LearnCategories".equals(f.bC())) {
            onLearnCategoriesFormHidden(f);
            currentContainer = null;
        } else if("LearnModules".equals(f.bC())) {
            onLearnModulesFormHidden(f);
            currentContainer = null;
        } else if("TestLengthDialog".equals(f.bC())) {
            onTestLengthDialogFormHidden(f);
            currentContainer = null;
        } else if("FirstTimeSetupLogin".equals(f.bC())) {
            onFirstTimeSetupLoginFormHidden(f);
            currentContainer = null;
        } else if("testDialog".equals(f.bC())) {
            onTestDialogFormHidden(f);
            currentContainer = null;
        } else if("testDialog2".equals(f.bC())) {
            onTestDialog2FormHidden(f);
            currentContainer = null;
        } else if("LearnMain".equals(f.bC())) {
            onLearnMainFormHidden(f);
            currentContainer = null;
        } else if("CategoriesSelector".equals(f.bC())) {
            onCategoriesSelectorFormHidden(f);
            currentContainer = null;
        } else if("Main".equals(f.bC())) {
            onMainFormHidden(f);
            currentContainer = null;
        } else if("ModulesSelector".equals(f.bC())) {
            onModulesSelectorFormHidden(f);
            currentContainer = null;
        }
    }
    /**
     * The FormHidden hooks are empty, and each is called only from g(u) for its literal.
     * currentContainer is not set to f while they run, so the finders that take a root should be
     * given f.
     */
    protected void onVideoScreenFormHidden(u f) {
    }

    protected void onInitializeAppFormHidden(u f) {
    }

    protected void onSettingsFormHidden(u f) {
    }

    protected void onFirstTimeSetupRegisterFormHidden(u f) {
    }

    protected void onLearnableListRendererFormHidden(u f) {
    }

    protected void onTopicsListRendererFormHidden(u f) {
    }

    protected void onAboutFormFormHidden(u f) {
    }

    protected void onSplashScreenFormHidden(u f) {
    }

    protected void onTestQuestionFormHidden(u f) {
    }

    protected void onTestModulesFormHidden(u f) {
    }

    protected void onLearnDetailsFormHidden(u f) {
    }

    protected void onFirstTimeSetupFormHidden(u f) {
    }

    protected void onMainMenuContainerFormHidden(u f) {
    }

    protected void onTestResultsFormHidden(u f) {
    }

    protected void onTestCategoriesFormHidden(u f) {
    }

    protected void onImageViewFormHidden(u f) {
    }

    protected void onResultsListRendererFormHidden(u f) {
    }

    protected void onLearnCategoriesFormHidden(u f) {
    }

    protected void onLearnModulesFormHidden(u f) {
    }

    protected void onTestLengthDialogFormHidden(u f) {
    }

    protected void onFirstTimeSetupLoginFormHidden(u f) {
    }

    protected void onTestDialogFormHidden(u f) {
    }

    protected void onTestDialog2FormHidden(u f) {
    }

    protected void onLearnMainFormHidden(u f) {
    }

    protected void onCategoriesSelectorFormHidden(u f) {
    }

    protected void onMainFormHidden(u f) {
    }

    protected void onModulesSelectorFormHidden(u f) {
    }

    /**
     * The bound dispatcher for n arguments. Unlike b(n), it does not set currentContainer before
     * the hook. Inside a ContainerBound hook, the no-argument finders can fall back only to a
     * value left by an earlier unmatched f(u) or b(n).
     */
    @Override
    protected void c(n f) {
        if("VideoScreen".equals(f.bC())) {
            onVideoScreenContainerBound(f);
            currentContainer = null;
        } else if("InitializeApp".equals(f.bC())) {
            onInitializeAppContainerBound(f);
            currentContainer = null;
        } else if("Settings".equals(f.bC())) {
            onSettingsContainerBound(f);
            currentContainer = null;
        } else if("FirstTimeSetupRegister".equals(f.bC())) {
            onFirstTimeSetupRegisterContainerBound(f);
            currentContainer = null;
        } else if("LearnableListRenderer".equals(f.bC())) {
            onLearnableListRendererContainerBound(f);
            currentContainer = null;
        } else if("TopicsListRenderer".equals(f.bC())) {
            onTopicsListRendererContainerBound(f);
            currentContainer = null;
        } else if("AboutForm".equals(f.bC())) {
            onAboutFormContainerBound(f);
            currentContainer = null;
        } else if("SplashScreen".equals(f.bC())) {
            onSplashScreenContainerBound(f);
            currentContainer = null;
        } else if("TestQuestion".equals(f.bC())) {
            onTestQuestionContainerBound(f);
            currentContainer = null;
        } else if("TestModules".equals(f.bC())) {
            onTestModulesContainerBound(f);
            currentContainer = null;
        } else if("LearnDetails".equals(f.bC())) {
            onLearnDetailsContainerBound(f);
            currentContainer = null;
        } else if("FirstTimeSetup".equals(f.bC())) {
            onFirstTimeSetupContainerBound(f);
            currentContainer = null;
        } else if("MainMenuContainer".equals(f.bC())) {
            onMainMenuContainerContainerBound(f);
            currentContainer = null;
        } else if("TestResults".equals(f.bC())) {
            onTestResultsContainerBound(f);
            currentContainer = null;
        } else if("TestCategories".equals(f.bC())) {
            onTestCategoriesContainerBound(f);
            currentContainer = null;
        } else if("ImageView".equals(f.bC())) {
            onImageViewContainerBound(f);
            currentContainer = null;
        } else if("ResultsListRenderer".equals(f.bC())) {
            onResultsListRendererContainerBound(f);
            currentContainer = null;
        } else if("LearnCategories".equals(f.bC())) {
            onLearnCategoriesContainerBound(f);
            currentContainer = null;
        } else if("LearnModules".equals(f.bC())) {
            onLearnModulesContainerBound(f);
            currentContainer = null;
        } else if("TestLengthDialog".equals(f.bC())) {
            onTestLengthDialogContainerBound(f);
            currentContainer = null;
        } else if("FirstTimeSetupLogin".equals(f.bC())) {
            onFirstTimeSetupLoginContainerBound(f);
            currentContainer = null;
        } else if("testDialog".equals(f.bC())) {
            onTestDialogContainerBound(f);
            currentContainer = null;
        } else if("testDialog2".equals(f.bC())) {
            onTestDialog2ContainerBound(f);
            currentContainer = null;
        } else if("LearnMain".equals(f.bC())) {
            onLearnMainContainerBound(f);
            currentContainer = null;
        } else if("CategoriesSelector".equals(f.bC())) {
            onCategoriesSelectorContainerBound(f);
            currentContainer = null;
        } else if("Main".equals(f.bC())) {
            onMainContainerBound(f);
            currentContainer = null;
        } else if("ModulesSelector".equals(f.bC())) {
            onModulesSelectorContainerBound(f);
            currentContainer = null;
        }
    }
    /**
     * The ContainerBound hooks are empty and called only from c(n). Pass f as the root to the find
     * methods that take one, because currentContainer does not hold it here.
     */
    protected void onVideoScreenContainerBound(n f) {
    }

    protected void onInitializeAppContainerBound(n f) {
    }

    protected void onSettingsContainerBound(n f) {
    }

    protected void onFirstTimeSetupRegisterContainerBound(n f) {
    }

    protected void onLearnableListRendererContainerBound(n f) {
    }

    protected void onTopicsListRendererContainerBound(n f) {
    }

    protected void onAboutFormContainerBound(n f) {
    }

    protected void onSplashScreenContainerBound(n f) {
    }

    protected void onTestQuestionContainerBound(n f) {
    }

    protected void onTestModulesContainerBound(n f) {
    }

    protected void onLearnDetailsContainerBound(n f) {
    }

    protected void onFirstTimeSetupContainerBound(n f) {
    }

    protected void onMainMenuContainerContainerBound(n f) {
    }

    protected void onTestResultsContainerBound(n f) {
    }

    protected void onTestCategoriesContainerBound(n f) {
    }

    protected void onImageViewContainerBound(n f) {
    }

    protected void onResultsListRendererContainerBound(n f) {
    }

    protected void onLearnCategoriesContainerBound(n f) {
    }

    protected void onLearnModulesContainerBound(n f) {
    }

    protected void onTestLengthDialogContainerBound(n f) {
    }

    protected void onFirstTimeSetupLoginContainerBound(n f) {
    }

    protected void onTestDialogContainerBound(n f) {
    }

    protected void onTestDialog2ContainerBound(n f) {
    }

    protected void onLearnMainContainerBound(n f) {
    }

    protected void onCategoriesSelectorContainerBound(n f) {
    }

    protected void onMainContainerBound(n f) {
    }

    protected void onModulesSelectorContainerBound(n f) {
    }

    /**
     * Dispatches on a plain string rather than a u or n: param is compared directly with the 27
     * literals, so a null or unknown string calls no hook. The hooks take no argument, so they can
     * reach components only through the no-argument finders or through state the subclass keeps.
     */
    @Override
    protected void g(String param) {
        if("VideoScreen".equals(param)) {
            onVideoScreenNavigated();
            currentContainer = null;
        } else if("InitializeApp".equals(param)) {
            onInitializeAppNavigated();
            currentContainer = null;
        } else if("Settings".equals(param)) {
            onSettingsNavigated();
            currentContainer = null;
        } else if("FirstTimeSetupRegister".equals(param)) {
            onFirstTimeSetupRegisterNavigated();
            currentContainer = null;
        } else if("LearnableListRenderer".equals(param)) {
            onLearnableListRendererNavigated();
            currentContainer = null;
        } else if("TopicsListRenderer".equals(param)) {
            onTopicsListRendererNavigated();
            currentContainer = null;
        } else if("AboutForm".equals(param)) {
            onAboutFormNavigated();
            currentContainer = null;
        } else if("SplashScreen".equals(param)) {
            onSplashScreenNavigated();
            currentContainer = null;
        } else if("TestQuestion".equals(param)) {
            onTestQuestionNavigated();
            currentContainer = null;
        } else if("TestModules".equals(param)) {
            onTestModulesNavigated();
            currentContainer = null;
        } else if("LearnDetails".equals(param)) {
            onLearnDetailsNavigated();
            currentContainer = null;
        } else if("FirstTimeSetup".equals(param)) {
            onFirstTimeSetupNavigated();
            currentContainer = null;
        } else if("MainMenuContainer".equals(param)) {
            onMainMenuContainerNavigated();
            currentContainer = null;
        } else if("TestResults".equals(param)) {
            onTestResultsNavigated();
            currentContainer = null;
        } else if("TestCategories".equals(param)) {
            onTestCategoriesNavigated();
            currentContainer = null;
        } else if("ImageView".equals(param)) {
            onImageViewNavigated();
            currentContainer = null;
        } else if("ResultsListRenderer".equals(param)) {
            onResultsListRendererNavigated();
            currentContainer = null;
        } else if("LearnCategories".equals(param)) {
            onLearnCategoriesNavigated();
            currentContainer = null;
        } else if("LearnModules".equals(param)) {
            onLearnModulesNavigated();
            currentContainer = null;
        } else if("TestLengthDialog".equals(param)) {
            onTestLengthDialogNavigated();
            currentContainer = null;
        } else if("FirstTimeSetupLogin".equals(param)) {
            onFirstTimeSetupLoginNavigated();
            currentContainer = null;
        } else if("testDialog".equals(param)) {
            onTestDialogNavigated();
            currentContainer = null;
        } else if("testDialog2".equals(param)) {
            onTestDialog2Navigated();
            currentContainer = null;
        } else if("LearnMain".equals(param)) {
            onLearnMainNavigated();
            currentContainer = null;
        } else if("CategoriesSelector".equals(param)) {
            onCategoriesSelectorNavigated();
            currentContainer = null;
        } else if("Main".equals(param)) {
            onMainNavigated();
            currentContainer = null;
        } else if("ModulesSelector".equals(param)) {
            onModulesSelectorNavigated();
            currentContainer = null;
        }
    }
    /**
     * The Navigated hooks are empty and called only from g(String), with no argument.
     */
    protected void onVideoScreenNavigated() {
    }

    protected void onInitializeAppNavigated() {
    }

    protected void onSettingsNavigated() {
    }

    protected void onFirstTimeSetupRegisterNavigated() {
    }

    protected void onLearnableListRendererNavigated() {
    }

    protected void onTopicsListRendererNavigated() {
    }

    protected void onAboutFormNavigated() {
    }

    protected void onSplashScreenNavigated() {
    }

    protected void onTestQuestionNavigated() {
    }

    protected void onTestModulesNavigated() {
    }

    protected void onLearnDetailsNavigated() {
    }

    protected void onFirstTimeSetupNavigated() {
    }

    protected void onMainMenuContainerNavigated() {
    }

    protected void onTestResultsNavigated() {
    }

    protected void onTestCategoriesNavigated() {
    }

    protected void onImageViewNavigated() {
    }

    protected void onResultsListRendererNavigated() {
    }

    protected void onLearnCategoriesNavigated() {
    }

    protected void onLearnModulesNavigated() {
    }

    protected void onTestLengthDialogNavigated() {
    }

    protected void onFirstTimeSetupLoginNavigated() {
    }

    protected void onTestDialogNavigated() {
    }

    protected void onTestDialog2Navigated() {
    }

    protected void onLearnMainNavigated() {
    }

    protected void onCategoriesSelectorNavigated() {
    }

    protected void onMainNavigated() {
    }

    protected void onModulesSelectorNavigated() {
    }

    /**
     * The save dispatcher. The same table object is handed to the screen's save hook and then
     * returned, so the hook's additions sit beside whatever super.b(form) put there. If super.b
     * returns null, the hook receives null and null is returned.
     */
    @Override
    protected Hashtable b(u form) {
        // The superclass runs first, so its entries are already in hash before any save hook adds
        // its own. Reversing the order would hand the hook a table that does not exist yet.
        Hashtable hash = super.b(form);
        if("VideoScreen".equals(form.bC())) {
            saveVideoScreenState(form, hash);
            currentContainer = null;
        } else if("InitializeApp".equals(form.bC())) {
            saveInitializeAppState(form, hash);
            currentContainer = null;
        } else if("Settings".equals(form.bC())) {
            saveSettingsState(form, hash);
            currentContainer = null;
        } else if("FirstTimeSetupRegister".equals(form.bC())) {
            saveFirstTimeSetupRegisterState(form, hash);
            currentContainer = null;
        } else if("LearnableListRenderer".equals(form.bC())) {
            saveLearnableListRendererState(form, hash);
            currentContainer = null;
        } else if("TopicsListRenderer".equals(form.bC())) {
            saveTopicsListRendererState(form, hash);
            currentContainer = null;
        } else if("AboutForm".equals(form.bC())) {
            saveAboutFormState(form, hash);
            currentContainer = null;
        } else if("SplashScreen".equals(form.bC())) {
            saveSplashScreenState(form, hash);
            currentContainer = null;
        } else if("TestQuestion".equals(form.bC())) {
            saveTestQuestionState(form, hash);
            currentContainer = null;
        } else if("TestModules".equals(form.bC())) {
            saveTestModulesState(form, hash);
            currentContainer = null;
        } else if("LearnDetails".equals(form.bC())) {
            saveLearnDetailsState(form, hash);
            currentContainer = null;
        } else if("FirstTimeSetup".equals(form.bC())) {
            saveFirstTimeSetupState(form, hash);
            currentContainer = null;
        } else if("MainMenuContainer".equals(form.bC())) {
            saveMainMenuContainerState(form, hash);
            currentContainer = null;
        } else if("TestResults".equals(form.bC())) {
            saveTestResultsState(form, hash);
            currentContainer = null;
        } else if("TestCategories".equals(form.bC())) {
            saveTestCategoriesState(form, hash);
            currentContainer = null;
        } else if("ImageView".equals(form.bC())) {
            saveImageViewState(form, hash);
            currentContainer = null;
        } else if("ResultsListRenderer".equals(form.bC())) {
            saveResultsListRendererState(form, hash);
            currentContainer = null;
        } else if("LearnCategories".equals(form.bC())) {
            saveLearnCategoriesState(form, hash);
            currentContainer = null;
        } else if("LearnModules".equals(form.bC())) {
            saveLearnModulesState(form, hash);
            currentContainer = null;
        } else if("TestLengthDialog".equals(form.bC())) {
            saveTestLengthDialogState(form, hash);
            currentContainer = null;
        } else if("FirstTimeSetupLogin".equals(form.bC())) {
            saveFirstTimeSetupLoginState(form, hash);
            currentContainer = null;
        } else if("testDialog".equals(form.bC())) {
            saveTestDialogState(form, hash);
            currentContainer = null;
        } else if("testDialog2".equals(form.bC())) {
            saveTestDialog2State(form, hash);
            currentContainer = null;
        } else if("LearnMain".equals(form.bC())) {
            saveLearnMainState(form, hash);
            currentContainer = null;
        } else if("CategoriesSelector".equals(form.bC())) {
            saveCategoriesSelectorState(form, hash);
            currentContainer = null;
        } else if("Main".equals(form.bC())) {
            saveMainState(form, hash);
            currentContainer = null;
        } else if("ModulesSelector".equals(form.bC())) {
            saveModulesSelectorState(form, hash);
            currentContainer = null;
        }
        return hash;
    }
    /**
     * The save hooks are empty, so by default the returned table holds only what super.b(form)
     * stored. An override adds entries to hash in place, and b(u) returns that same object.
     */
    protected void saveVideoScreenState(u form, Hashtable hash) {
    }

    protected void saveInitializeAppState(u form, Hashtable hash) {
    }

    protected void saveSettingsState(u form, Hashtable hash) {
    }

    protected void saveFirstTimeSetupRegisterState(u form, Hashtable hash) {
    }

    protected void saveLearnableListRendererState(u form, Hashtable hash) {
    }

    protected void saveTopicsListRendererState(u form, Hashtable hash) {
    }

    protected void saveAboutFormState(u form, Hashtable hash) {
    }

    protected void saveSplashScreenState(u form, Hashtable hash) {
    }

    protected void saveTestQuestionState(u form, Hashtable hash) {
    }

    protected void saveTestModulesState(u form, Hashtable hash) {
    }

    protected void saveLearnDetailsState(u form, Hashtable hash) {
    }

    protected void saveFirstTimeSetupState(u form, Hashtable hash) {
    }

    protected void saveMainMenuContainerState(u form, Hashtable hash) {
    }

    protected void saveTestResultsState(u form, Hashtable hash) {
    }

    protected void saveTestCategoriesState(u form, Hashtable hash) {
    }

    protected void saveImageViewState(u form, Hashtable hash) {
    }

    protected void saveResultsListRendererState(u form, Hashtable hash) {
    }

    protected void saveLearnCategoriesState(u form, Hashtable hash) {
    }

    protected void saveLearnModulesState(u form, Hashtable hash) {
    }

    protected void saveTestLengthDialogState(u form, Hashtable hash) {
    }

    protected void saveFirstTimeSetupLoginState(u form, Hashtable hash) {
    }

    protected void saveTestDialogState(u form, Hashtable hash) {
    }

    protected void saveTestDialog2State(u form, Hashtable hash) {
    }

    protected void saveLearnMainState(u form, Hashtable hash) {
    }

    protected void saveCategoriesSelectorState(u form, Hashtable hash) {
    }

    protected void saveMainState(u form, Hashtable hash) {
    }

    protected void saveModulesSelectorState(u form, Hashtable hash) {
    }

    /**
     * The restore dispatcher, taking the same kind of table that b(u) returns. No per-screen hook
     * runs for a bC() string outside the 27 literals, but super.a still does.
     */
    @Override
    protected void a(u form, Hashtable hash) {
        // super.a(form, hash) returns before the screen's restore hook runs, so the hook sees form
        // as the superclass left it and can override what the superclass applied.
        super.a(form, hash);
        if("VideoScreen".equals(form.bC())) {
            restoreVideoScreenState(form, hash);
            currentContainer = null;
        } else if("InitializeApp".equals(form.bC())) {
            restoreInitializeAppState(form, hash);
            currentContainer = null;
        } else if("Settings".equals(form.bC())) {
            restoreSettingsState(form, hash);
            currentContainer = null;
        } else if("FirstTimeSetupRegister".equals(form.bC())) {
            restoreFirstTimeSetupRegisterState(form, hash);
            currentContainer = null;
        } else if("LearnableListRenderer".equals(form.bC())) {
            restoreLearnableListRendererState(form, hash);
            currentContainer = null;
        } else if("TopicsListRenderer".equals(form.bC())) {
            restoreTopicsListRendererState(form, hash);
            currentContainer = null;
        } else if("AboutForm".equals(form.bC())) {
            restoreAboutFormState(form, hash);
            currentContainer = null;
        } else if("SplashScreen".equals(form.bC())) {
            restoreSplashScreenState(form, hash);
            currentContainer = null;
        } else if("TestQuestion".equals(form.bC())) {
            restoreTestQuestionState(form, hash);
            currentContainer = null;
        } else if("TestModules".equals(form.bC())) {
            restoreTestModulesState(form, hash);
            currentContainer = null;
        } else if("LearnDetails".equals(form.bC())) {
            restoreLearnDetailsState(form, hash);
            currentContainer = null;
        } else if("FirstTimeSetup".equals(form.bC())) {
            restoreFirstTimeSetupState(form, hash);
            currentContainer = null;
        } else if("MainMenuContainer".equals(form.bC())) {
            restoreMainMenuContainerState(form, hash);
            currentContainer = null;
        } else if("TestResults".equals(form.bC())) {
            restoreTestResultsState(form, hash);
            currentContainer = null;
        } else if("TestCategories".equals(form.bC())) {
            restoreTestCategoriesState(form, hash);
            currentContainer = null;
        } else if("ImageView".equals(form.bC())) {
            restoreImageViewState(form, hash);
            currentContainer = null;
        } else if("ResultsListRenderer".equals(form.bC())) {
            restoreResultsListRendererState(form, hash);
            currentContainer = null;
        } else if("LearnCategories".equals(form.bC())) {
            restoreLearnCategoriesState(form, hash);
            currentContainer = null;
        } else if("LearnModules".equals(form.bC())) {
            restoreLearnModulesState(form, hash);
            currentContainer = null;
        } else if("TestLengthDialog".equals(form.bC())) {
            restoreTestLengthDialogState(form, hash);
            currentContainer = null;
        } else if("FirstTimeSetupLogin".equals(form.bC())) {
            restoreFirstTimeSetupLoginState(form, hash);
            currentContainer = null;
        } else if("testDialog".equals(form.bC())) {
            restoreTestDialogState(form, hash);
            currentContainer = null;
        } else if("testDialog2".equals(form.bC())) {
            restoreTestDialog2State(form, hash);
            currentContainer = null;
        } else if("LearnMain".equals(form.bC())) {
            restoreLearnMainState(form, hash);
            currentContainer = null;
        } else if("CategoriesSelector".equals(form.bC())) {
            restoreCategoriesSelectorState(form, hash);
            currentContainer = null;
        } else if("Main".equals(form.bC())) {
            restoreMainState(form, hash);
            currentContainer = null;
        } else if("ModulesSelector".equals(form.bC())) {
            restoreModulesSelectorState(form, hash);
            currentContainer = null;
        }
    }
    /**
     * The restore hooks are empty, and each is called only from a(u, Hashtable) after super.a.
     * Each pairs with the save hook of the same screen literal, which writes into the table that
     * b(u) returns.
     */
    protected void restoreVideoScreenState(u form, Hashtable hash) {
    }

    protected void restoreInitializeAppState(u form, Hashtable hash) {
    }

    protected void restoreSettingsState(u form, Hashtable hash) {
    }

    protected void restoreFirstTimeSetupRegisterState(u form, Hashtable hash) {
    }

    protected void restoreLearnableListRendererState(u form, Hashtable hash) {
    }

    protected void restoreTopicsListRendererState(u form, Hashtable hash) {
    }

    protected void restoreAboutFormState(u form, Hashtable hash) {
    }

    protected void restoreSplashScreenState(u form, Hashtable hash) {
    }

    protected void restoreTestQuestionState(u form, Hashtable hash) {
    }

    protected void restoreTestModulesState(u form, Hashtable hash) {
    }

    protected void restoreLearnDetailsState(u form, Hashtable hash) {
    }

    protected void restoreFirstTimeSetupState(u form, Hashtable hash) {
    }

    protected void restoreMainMenuContainerState(u form, Hashtable hash) {
    }

    protected void restoreTestResultsState(u form, Hashtable hash) {
    }

    protected void restoreTestCategoriesState(u form, Hashtable hash) {
    }

    protected void restoreImageViewState(u form, Hashtable hash) {
    }

    protected void restoreResultsListRendererState(u form, Hashtable hash) {
    }

    protected void restoreLearnCategoriesState(u form, Hashtable hash) {
    }

    protected void restoreLearnModulesState(u form, Hashtable hash) {
    }

    protected void restoreTestLengthDialogState(u form, Hashtable hash) {
    }

    protected void restoreFirstTimeSetupLoginState(u form, Hashtable hash) {
    }

    protected void restoreTestDialogState(u form, Hashtable hash) {
    }

    protected void restoreTestDialog2State(u form, Hashtable hash) {
    }

    protected void restoreLearnMainState(u form, Hashtable hash) {
    }

    protected void restoreCategoriesSelectorState(u form, Hashtable hash) {
    }

    protected void restoreMainState(u form, Hashtable hash) {
    }

    protected void restoreModulesSelectorState(u form, Hashtable hash) {
    }

    /**
     * Dispatches list setup by the bC() string. Three names each get a hook whose boolean is
     * returned directly, and only other names reach super.a(cmp). For "ResultsList" with the
     * default setResultsListModel, the result is false and the superclass is never asked. A null
     * name matches none of the three and goes to the superclass.
     */
    @Override
    protected boolean a(aa cmp) {
        String name = cmp.bC();
        if("TopicsList".equals(name)) {
            return setTopicsListModel(cmp);
        }
        if("LearnableTopicsList".equals(name)) {
            return setLearnableTopicsListModel(cmp);
        }
        if("ResultsList".equals(name)) {
            return setResultsListModel(cmp);
        }
        // Reached only when the name is none of the three literals. Adding a fourth list name
        // means adding a check above this line.
        return super.a(cmp);
    }
    /**
     * Returns true when the override set the list's model itself. Defaults to false. Because a(aa)
     * returns this value directly, overriding it replaces the superclass's answer for "TopicsList".
     */
    protected boolean setTopicsListModel(aa cmp) {
        return false;
    }

    /**
     * Same contract as setTopicsListModel, for "LearnableTopicsList".
     */
    protected boolean setLearnableTopicsListModel(aa cmp) {
        return false;
    }

    /**
     * Same contract, for "ResultsList". The Main branch of the component router also routes this
     * name, to onMainResultsListClicked.
     */
    protected boolean setResultsListModel(aa cmp) {
        return false;
    }

    /**
     * The component event router. It gets the root with c(cmp) and may swap cmp for a parent. It
     * then compares the root's bC() string with screen literals and cmp's bC() string with that
     * screen's names, calls one hook and returns. A null root, a null root name, or an unlisted
     * component name ends the method with no hook and no superclass call.
     */
    @Override
    protected void a(l_2 cmp, com.codename1.q.b.a_2 ev) {
        // With no root, the method ends here, so a component outside any root never reaches a
        // hook.
        n root = c(cmp);
        if(root != null){
            String rootName = root.bC();
            n leadParent = cmp.ap().x();
            // getClass() != n.class compares exact classes. A parent whose class is n itself
            // leaves cmp unchanged, while a parent of any other class, subclasses of n included,
            // replaces cmp. The names tested below, and the c passed to the hook, are then the
            // parent's.
            if(leadParent != null && leadParent.getClass() != n.class){
                cmp = cmp.ap().x();
            }
            if(rootName != null){
                // These blocks are separate ifs, but rootName equals at most one literal, so at
                // most one block runs. Within a block, the first matching component name returns.
                if(rootName.equals("Settings")){
                    // Settings has seven names, each with its own hook. Five of them are also
                    // looked up by findTrackUsageCheckBox, findSettingsNicknameField,
                    // findSettingsEmailField, findResetAppButton and findSaveSettingsButton.
                    if("usageStatsMultiButton".equals(cmp.bC())){
                        onUsageStatsClicked(cmp, ev);
                        return;
                    }
                    if("SettingsNicknameTextField".equals(cmp.bC())){
                        onSettingsNicknameChanged(cmp, ev);
                        return;
                    }
                    if("SettingsEmailTextField".equals(cmp.bC())){
                        onSettingsEmailChanged(cmp, ev);
                        return;
                    }
                    if("ForceUpdateButton".equals(cmp.bC())){
                        onForceUpdateClicked(cmp, ev);
                        return;
                    }
                    if("ClearCacheButton".equals(cmp.bC())){
                        onClearCacheClicked(cmp, ev);
                        return;
                    }
                    if("ClearUserDataButton".equals(cmp.bC())){
                        onClearUserDataClicked(cmp, ev);
                        return;
                    }
                    if("SaveSettingsButton".equals(cmp.bC())){
                        onSaveSettingsClicked(cmp, ev);
                        return;
                    }
                }
                // FirstTimeSetupRegister shares EmailTextField, UserPasswordTextField, BackButton
                // and ContinueButton with FirstTimeSetupLogin but routes them to the onRegister
                // hooks. NameTextField and UserPasswordVerifyTextField appear only in this branch.
                if(rootName.equals("FirstTimeSetupRegister")){
                    if("EmailTextField".equals(cmp.bC())){
                        onRegisterEmailChanged(cmp, ev);
                        return;
                    }
                    if("NameTextField".equals(cmp.bC())){
                        onRegisterNameChanged(cmp, ev);
                        return;
                    }
                    if("UserPasswordTextField".equals(cmp.bC())){
                        onRegisterPasswordChanged(cmp, ev);
                        return;
                    }
                    if("UserPasswordVerifyTextField".equals(cmp.bC())){
                        onRegisterPasswordVerifyChanged(cmp, ev);
                        return;
                    }
                    if("BackButton".equals(cmp.bC())){
                        onRegisterBackClicked(cmp, ev);
                        return;
                    }
                    if("ContinueButton".equals(cmp.bC())){
                        onRegisterContinueClicked(cmp, ev);
                        return;
                    }
                }
                // "Body" here goes to onTopicsListBodyClicked, while the Main branch maps the same
                // name to onMainBodyClicked.
                if(rootName.equals("TopicsListRenderer")){
                    if("Body".equals(cmp.bC())){
                        onTopicsListBodyClicked(cmp, ev);
                        return;
                    }
                }
                // AboutForm routes two text areas and two buttons. None of these four names has a
                // find method in this class.
                if(rootName.equals("AboutForm")){
                    if("AboutCurriculumTextArea".equals(cmp.bC())){
                        onAboutCurriculumChanged(cmp, ev);
                        return;
                    }
                    if("mailToCurriculumOwnerButton".equals(cmp.bC())){
                        onMailCurriculumOwnerClicked(cmp, ev);
                        return;
                    }
                    if("AboutAppTextArea".equals(cmp.bC())){
                        onAboutAppChanged(cmp, ev);
                        return;
                    }
                    if("mailToObrevoButton".equals(cmp.bC())){
                        onMailDeveloperClicked(cmp, ev);
                        return;
                    }
                }
                // Of the eight TestQuestion names, only TestSubmitAnswerButton reaches a hook that
                // can call ev.i(); the radio and check box names go to empty hooks. Names match
                // exactly, so a "RadioButton3" or "CheckBox3" would reach no hook.
                if(rootName.equals("TestQuestion")){
                    if("SpanRadioButton".equals(cmp.bC())){
                        onSpanRadioSelected(cmp, ev);
                        return;
                    }
                    if("RadioButton".equals(cmp.bC())){
                        onRadioSelected(cmp, ev);
                        return;
                    }
                    if("RadioButton1".equals(cmp.bC())){
                        onRadio1Selected(cmp, ev);
                        return;
                    }
                    if("RadioButton2".equals(cmp.bC())){
                        onRadio2Selected(cmp, ev);
                        return;
                    }
                    if("CheckBox".equals(cmp.bC())){
                        onCheckBoxToggled(cmp, ev);
                        return;
                    }
                    if("CheckBox2".equals(cmp.bC())){
                        onCheckBox2Toggled(cmp, ev);
                        return;
                    }
                    if("CheckBox1".equals(cmp.bC())){
                        onCheckBox1Toggled(cmp, ev);
                        return;
                    }
                    if("TestSubmitAnswerButton".equals(cmp.bC())){
                        onTestSubmitAnswerClicked(cmp, ev);
                        return;
                    }
                }
                // TestModules, LearnModules and ModulesSelector check toggleAllModulesButton,
                // lockedButton and the six names from white_to_yellow to brown_to_black in the
                // same order, each branch with its own hooks. TestModules ends with
                // TestModulesContinueButton, LearnModules with LearnButton, and ModulesSelector
                // has no closing button name.
                if(rootName.equals("TestModules")){
                    if("toggleAllModulesButton".equals(cmp.bC())){
                        onTestModulesToggleAllClicked(cmp, ev);
                        return;
                    }
                    if("lockedButton".equals(cmp.bC())){
                        onTestModulesLockedClicked(cmp, ev);
                        return;
                    }
                    if("white_to_yellow".equals(cmp.bC())){
                        onTestModulesWhiteToYellowClicked(cmp, ev);
                        return;
                    }
                    if("yellow_to_orange".equals(cmp.bC())){
                        onTestModulesYellowToOrangeClicked(cmp, ev);
                        return;
                    }
                    if("orange_to_green".equals(cmp.bC())){
                        onTestModulesOrangeToGreenClicked(cmp, ev);
                        return;
                    }
                    if("green_to_blue".equals(cmp.bC())){
                        onTestModulesGreenToBlueClicked(cmp, ev);
                        return;
                    }
                    if("blue_to_brown".equals(cmp.bC())){
                        onTestModulesBlueToBrownClicked(cmp, ev);
                        return;
                    }
                    if("brown_to_black".equals(cmp.bC())){
                        onTestModulesBrownToBlackClicked(cmp, ev);
                        return;
                    }
                    if("TestModulesContinueButton".equals(cmp.bC())){
                        onTestModulesContinueClicked(cmp, ev);
                        return;
                    }
                }
                // "Button1" is checked before "Button"; equals matches whole strings, so swapping
                // these two checks would not change which hook runs. The three media names match
                // findPictureButton, findVideoButton and findSoundButton.
                if(rootName.equals("LearnDetails")){
                    if("LearnDescriptionTextArea".equals(cmp.bC())){
                        onLearnDescriptionChanged(cmp, ev);
                        return;
                    }
                    if("Button1".equals(cmp.bC())){
                        onLearnDetailsButton1Clicked(cmp, ev);
                        return;
                    }
                    if("Button".equals(cmp.bC())){
                        onLearnDetailsButtonClicked(cmp, ev);
                        return;
                    }
                    if("Pictures".equals(cmp.bC())){
                        onLearnPicturesClicked(cmp, ev);
                        return;
                    }
                    if("Video".equals(cmp.bC())){
                        onLearnVideoClicked(cmp, ev);
                        return;
                    }
                    if("Sound".equals(cmp.bC())){
                        onLearnSoundClicked(cmp, ev);
                        return;
                    }
                }
                // FirstTimeSetup routes only EmailTextField and ContinueButton, to
                // onSetupEmailChanged and onSetupContinueClicked.
                if(rootName.equals("FirstTimeSetup")){
                    if("EmailTextField".equals(cmp.bC())){
                        onSetupEmailChanged(cmp, ev);
                        return;
                    }
                    if("ContinueButton".equals(cmp.bC())){
                        onSetupContinueClicked(cmp, ev);
                        return;
                    }
                }
                // The names are matched case-sensitively, so "AboutButton" would not reach
                // onMainAboutClicked.
                if(rootName.equals("MainMenuContainer")){
                    if("aboutButton".equals(cmp.bC())){
                        onMainAboutClicked(cmp, ev);
                        return;
                    }
                    if("settingsButton".equals(cmp.bC())){
                        onMainSettingsClicked(cmp, ev);
                        return;
                    }
                }
                // "Button" in TestResults goes to onTestResultsButtonClicked, separate from the
                // LearnDetails and testDialog2 hooks for the same name.
                if(rootName.equals("TestResults")){
                    if("Button".equals(cmp.bC())){
                        onTestResultsButtonClicked(cmp, ev);
                        return;
                    }
                    if("ResultsReturnToMainButton".equals(cmp.bC())){
                        onResultsReturnToMainClicked(cmp, ev);
                        return;
                    }
                }
                // TestContinueButton goes to onTestContinueClicked, which calls ev.i() when
                // onTestCategoriesNext returns true.
                if(rootName.equals("TestCategories")){
                    if("toggleAllCategoriesButton".equals(cmp.bC())){
                        onTestCategoriesToggleAllClicked(cmp, ev);
                        return;
                    }
                    if("TestContinueButton".equals(cmp.bC())){
                        onTestContinueClicked(cmp, ev);
                        return;
                    }
                }
                // LearnButton here goes to onLearnCategoriesLearnClicked, gated by
                // onLearnCategoriesNext. Main and LearnModules map LearnButton to other hooks.
                if(rootName.equals("LearnCategories")){
                    if("toggleAllCategoriesButton".equals(cmp.bC())){
                        onLearnCategoriesToggleAllClicked(cmp, ev);
                        return;
                    }
                    if("LearnButton".equals(cmp.bC())){
                        onLearnCategoriesLearnClicked(cmp, ev);
                        return;
                    }
                }
                if(rootName.equals("LearnModules")){
                    if("toggleAllModulesButton".equals(cmp.bC())){
                        onLearnModulesToggleAllClicked(cmp, ev);
                        return;
                    }
                    if("lockedButton".equals(cmp.bC())){
                        onLearnModulesLockedClicked(cmp, ev);
                        return;
                    }
                    if("white_to_yellow".equals(cmp.bC())){
                        onLearnModulesWhiteToYellowClicked(cmp, ev);
                        return;
                    }
                    if("yellow_to_orange".equals(cmp.bC())){
                        onLearnModulesYellowToOrangeClicked(cmp, ev);
                        return;
                    }
                    if("orange_to_green".equals(cmp.bC())){
                        onLearnModulesOrangeToGreenClicked(cmp, ev);
                        return;
                    }
                    if("green_to_blue".equals(cmp.bC())){
                        onLearnModulesGreenToBlueClicked(cmp, ev);
                        return;
                    }
                    if("blue_to_brown".equals(cmp.bC())){
                        onLearnModulesBlueToBrownClicked(cmp, ev);
                        return;
                    }
                    if("brown_to_black".equals(cmp.bC())){
                        onLearnModulesBrownToBlackClicked(cmp, ev);
                        return;
                    }
                    if("LearnButton".equals(cmp.bC())){
                        onLearnModulesLearnClicked(cmp, ev);
                        return;
                    }
                }
                // FirstTimeSetupLogin routes four of the register screen's names to the onLogin
                // hooks.
                if(rootName.equals("FirstTimeSetupLogin")){
                    if("EmailTextField".equals(cmp.bC())){
                        onLoginEmailChanged(cmp, ev);
                        return;
                    }
                    if("UserPasswordTextField".equals(cmp.bC())){
                        onLoginPasswordChanged(cmp, ev);
                        return;
                    }
                    if("BackButton".equals(cmp.bC())){
                        onLoginBackClicked(cmp, ev);
                        return;
                    }
                    if("ContinueButton".equals(cmp.bC())){
                        onLoginContinueClicked(cmp, ev);
                        return;
                    }
                }
                // "testDialog".equals does not match "testDialog2", so each of these two roots
                // reaches only its own block.
                if(rootName.equals("testDialog")){
                    if("yesButton".equals(cmp.bC())){
                        onTestDialogYesClicked(cmp, ev);
                        return;
                    }
                    if("noButton".equals(cmp.bC())){
                        onTestDialogNoClicked(cmp, ev);
                        return;
                    }
                }
                if(rootName.equals("testDialog2")){
                    if("DialogBody".equals(cmp.bC())){
                        onTestDialog2BodyClicked(cmp, ev);
                        return;
                    }
                    if("Button".equals(cmp.bC())){
                        onTestDialog2ButtonClicked(cmp, ev);
                        return;
                    }
                }
                // LearnableTopicsList is the only name routed for LearnMain. Its list model comes
                // from setLearnableTopicsListModel through a(aa).
                if(rootName.equals("LearnMain")){
                    if("LearnableTopicsList".equals(cmp.bC())){
                        onLearnMainTopicsListClicked(cmp, ev);
                        return;
                    }
                }
                if(rootName.equals("CategoriesSelector")){
                    if("toggleAllCategoriesButton".equals(cmp.bC())){
                        onCategoriesSelectorToggleAllClicked(cmp, ev);
                        return;
                    }
                }
                // Main routes six names. LearnButton and TestButton go to hooks that call ev.i()
                // when initLearnModuleSelection or initTestModuleSelection returns true.
                // TopicsList and ResultsList are also the names that a(aa) passes to
                // setTopicsListModel and setResultsListModel.
                if(rootName.equals("Main")){
                    if("MenuButton".equals(cmp.bC())){
                        onMainMenuClicked(cmp, ev);
                        return;
                    }
                    if("LearnButton".equals(cmp.bC())){
                        onMainLearnClicked(cmp, ev);
                        return;
                    }
                    if("TestButton".equals(cmp.bC())){
                        onMainTestClicked(cmp, ev);
                        return;
                    }
                    if("Body".equals(cmp.bC())){
                        onMainBodyClicked(cmp, ev);
                        return;
                    }
                    if("TopicsList".equals(cmp.bC())){
                        onMainTopicsListClicked(cmp, ev);
                        return;
                    }
                    if("ResultsList".equals(cmp.bC())){
                        onMainResultsListClicked(cmp, ev);
                        return;
                    }
                }
                // ModulesSelector has no continue or learn name, so no hook in this branch calls
                // ev.i().
                if(rootName.equals("ModulesSelector")){
                    if("toggleAllModulesButton".equals(cmp.bC())){
                        onModulesSelectorToggleAllClicked(cmp, ev);
                        return;
                    }
                    if("lockedButton".equals(cmp.bC())){
                        onModulesSelectorLockedClicked(cmp, ev);
                        return;
                    }
                    if("white_to_yellow".equals(cmp.bC())){
                        onModulesSelectorWhiteToYellowClicked(cmp, ev);
                        return;
                    }
                    if("yellow_to_orange".equals(cmp.bC())){
                        onModulesSelectorYellowToOrangeClicked(cmp, ev);
                        return;
                    }
                    if("orange_to_green".equals(cmp.bC())){
                        onModulesSelectorOrangeToGreenClicked(cmp, ev);
                        return;
                    }
                    if("green_to_blue".equals(cmp.bC())){
                        onModulesSelectorGreenToBlueClicked(cmp, ev);
                        return;
                    }
                    if("blue_to_brown".equals(cmp.bC())){
                        onModulesSelectorBlueToBrownClicked(cmp, ev);
                        return;
                    }
                    if("brown_to_black".equals(cmp.bC())){
                        onModulesSelectorBrownToBlackClicked(cmp, ev);
                        return;
                    }
                }
            }
        }
    }
    /**
     * The event hooks receive c, which is cmp after the parent swap in the router, so c may be a
     * parent of the component the event came from. The defaults are empty, so any response needs
     * an override.
     */
    protected void onUsageStatsClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onSettingsNicknameChanged(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onSettingsEmailChanged(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onForceUpdateClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onClearCacheClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onClearUserDataClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onSaveSettingsClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onRegisterEmailChanged(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onRegisterNameChanged(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onRegisterPasswordChanged(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onRegisterPasswordVerifyChanged(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onRegisterBackClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onRegisterContinueClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onTopicsListBodyClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onAboutCurriculumChanged(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onMailCurriculumOwnerClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onAboutAppChanged(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onMailDeveloperClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onSpanRadioSelected(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onRadioSelected(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onRadio1Selected(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onRadio2Selected(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onCheckBoxToggled(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onCheckBox2Toggled(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onCheckBox1Toggled(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    /**
     * Calls onTestQuestionNext, and ev.i() on a true result. An override of this method that does
     * not call super bypasses onTestQuestionNext entirely.
     */
    protected void onTestSubmitAnswerClicked(l_2 c, com.codename1.q.b.a_2 ev) {
        if(onTestQuestionNext()) {
            ev.i();
        }
    }

    /**
     * Defaults to false, so the event is not consumed and the button's target form, if any, is
     * shown. Returning true makes the click hook above call ev.i(), which stops that navigation.
     * The other six such hooks below work the same way for their own buttons.
     */
    protected boolean onTestQuestionNext() {
        return false;
    }

    /**
     * The TestModules hooks are empty. The router reaches them only when the root's bC() string is
     * "TestModules".
     */
    protected void onTestModulesToggleAllClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onTestModulesLockedClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onTestModulesWhiteToYellowClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onTestModulesYellowToOrangeClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onTestModulesOrangeToGreenClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onTestModulesGreenToBlueClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onTestModulesBlueToBrownClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onTestModulesBrownToBlackClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    /**
     * Gated the same way as onTestSubmitAnswerClicked, with onTestSelectorNext deciding whether
     * ev.i() runs.
     */
    protected void onTestModulesContinueClicked(l_2 c, com.codename1.q.b.a_2 ev) {
        if(onTestSelectorNext()) {
            ev.i();
        }
    }

    /**
     * Returns false, so ev is left alone. It is read only from onTestModulesContinueClicked.
     */
    protected boolean onTestSelectorNext() {
        return false;
    }

    protected void onLearnDescriptionChanged(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onLearnDetailsButton1Clicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onLearnDetailsButtonClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onLearnPicturesClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onLearnVideoClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onLearnSoundClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onSetupEmailChanged(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onSetupContinueClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    /**
     * The MainMenuContainer hooks are empty and reached through the aboutButton and settingsButton
     * names.
     */
    protected void onMainAboutClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onMainSettingsClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onTestResultsButtonClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onResultsReturnToMainClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onTestCategoriesToggleAllClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    /**
     * Calls ev.i() only when onTestCategoriesNext returns true. Overriding this method without
     * calling super drops that check.
     */
    protected void onTestContinueClicked(l_2 c, com.codename1.q.b.a_2 ev) {
        if(onTestCategoriesNext()) {
            ev.i();
        }
    }

    /**
     * Returns false, leaving ev untouched. It is read only from onTestContinueClicked in the
     * TestCategories branch.
     */
    protected boolean onTestCategoriesNext() {
        return false;
    }

    protected void onLearnCategoriesToggleAllClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    /**
     * Gated by onLearnCategoriesNext, following the same pattern as the other gated click hooks.
     */
    protected void onLearnCategoriesLearnClicked(l_2 c, com.codename1.q.b.a_2 ev) {
        if(onLearnCategoriesNext()) {
            ev.i();
        }
    }

    /**
     * Returns false. It is read only from onLearnCategoriesLearnClicked.
     */
    protected boolean onLearnCategoriesNext() {
        return false;
    }

    /**
     * The LearnModules hooks are empty. Their names mirror the TestModules and ModulesSelector
     * sets, but they are reached only under the "LearnModules" root.
     */
    protected void onLearnModulesToggleAllClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onLearnModulesLockedClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onLearnModulesWhiteToYellowClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onLearnModulesYellowToOrangeClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onLearnModulesOrangeToGreenClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onLearnModulesGreenToBlueClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onLearnModulesBlueToBrownClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onLearnModulesBrownToBlackClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    /**
     * Calls ev.i() when onLearnSelectorNext returns true. This is the only gated hook in the
     * LearnModules branch.
     */
    protected void onLearnModulesLearnClicked(l_2 c, com.codename1.q.b.a_2 ev) {
        if(onLearnSelectorNext()) {
            ev.i();
        }
    }

    /**
     * Returns false. It is read only from onLearnModulesLearnClicked.
     */
    protected boolean onLearnSelectorNext() {
        return false;
    }

    protected void onLoginEmailChanged(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onLoginPasswordChanged(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onLoginBackClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onLoginContinueClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    /**
     * The testDialog hooks are reached through yesButton and noButton and are empty by default.
     */
    protected void onTestDialogYesClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onTestDialogNoClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onTestDialog2BodyClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onTestDialog2ButtonClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onLearnMainTopicsListClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onCategoriesSelectorToggleAllClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onMainMenuClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    /**
     * Calls ev.i() when initLearnModuleSelection returns true. An override that skips super loses
     * that check.
     */
    protected void onMainLearnClicked(l_2 c, com.codename1.q.b.a_2 ev) {
        if(initLearnModuleSelection()) {
            ev.i();
        }
    }

    /**
     * Returns false. It is read only from onMainLearnClicked, reached when the "Main" root sees
     * LearnButton.
     */
    protected boolean initLearnModuleSelection() {
        return false;
    }

    /**
     * Gated by initTestModuleSelection, mirroring onMainLearnClicked.
     */
    protected void onMainTestClicked(l_2 c, com.codename1.q.b.a_2 ev) {
        if(initTestModuleSelection()) {
            ev.i();
        }
    }

    /**
     * Returns false. It is read only from onMainTestClicked.
     */
    protected boolean initTestModuleSelection() {
        return false;
    }

    protected void onMainBodyClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onMainTopicsListClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onMainResultsListClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    /**
     * The ModulesSelector hooks are empty. The router reaches them only when the root's bC()
     * string is "ModulesSelector", and none of them calls ev.i().
     */
    protected void onModulesSelectorToggleAllClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onModulesSelectorLockedClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onModulesSelectorWhiteToYellowClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onModulesSelectorYellowToOrangeClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onModulesSelectorOrangeToGreenClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onModulesSelectorGreenToBlueClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onModulesSelectorBlueToBrownClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

    protected void onModulesSelectorBrownToBlackClicked(l_2 c, com.codename1.q.b.a_2 ev) {
    }

}
