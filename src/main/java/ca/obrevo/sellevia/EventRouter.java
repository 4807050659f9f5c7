package ca.obrevo.sellevia;

import app.media.TrainingApp;
import app.sellevia.model.ModuleSpec;

import com.codename1.q.b.a_2;
import com.codename1.q.d_2;
import com.codename1.q.i_2;
import com.codename1.q.l_2;
import com.codename1.q.n;
import com.codename1.q.p;
import com.codename1.q.w;
import com.codename1.q.z;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Module and level selector of the Learn and Test module screens. Each module shows its name
 * and icon with one toggle per level, or a locked button when the module is locked. The Save
 * and Load buttons store the selection as the favourites and set the toggles back to them.
 */
public class EventRouter extends n {

    private final ModuleLevelSet preselection;
    /** The modules in the order they were added. */
    private final Vector<ModuleSpec> modules = new Vector<>();
    /** Each level toggle with the module id and the level it stands for. */
    private final Hashtable<l_2, String[]> levelToggles = new Hashtable<>();
    /** The selected levels per module id. */
    private final Hashtable<String, Vector<String>> selectedLevels = new Hashtable<>();

    /**
     * selection may be null; otherwise the levels it holds start selected.
     */
    public EventRouter(String message, ModuleLevelSet selection) {
        super(com.codename1.q.e.b_2.a());
        this.preselection = selection;
        d_2 saveButton = new d_2("Save Favourites", getSaveIcon(), "LoadSaveButton");
        saveButton.a(CloseForwarder.of(this));
        d_2 loadButton = new d_2("Load Favourites", getLoadIcon(), "LoadSaveButton");
        loadButton.a(RefreshForwarder.of(this));
        a(new com.codename1.e.f(message));
        a(new n().r(saveButton).r(loadButton));
    }

    public void addModule(ModuleSpec module) {
        modules.add(module);
        z nameLabel = new z(TrainingApp.loadScaledImage(module.getIcon(), TrainingApp.thumbSize));
        nameLabel.c(module.getTitle());
        n levelsRow = new n();
        if (module.isLocked()) {
            d_2 lockedButton = new d_2("Locked");
            // The name tells the shared listener which module was pressed.
            lockedButton.y(module.getTitle());
            lockedButton.a(DefaultEventForwarder.getInstance());
            levelsRow.a(lockedButton);
        } else {
            selectedLevels.put(module.getModuleId(), new Vector<>());
            for (String level : module.getLevels()) {
                i_2 toggle = new i_2();
                toggle.c(level);
                levelToggles.put(toggle, new String[]{module.getModuleId(), level});
                select(toggle, preselection != null && preselection.hasLevel(module.getModuleId(), level));
                toggle.a(StateChangeForwarder.of(this));
                levelsRow.a(toggle);
            }
        }
        a(nameLabel);
        a(levelsRow);
    }

    /**
     * A new set of the selected levels per module id; empty when nothing is selected.
     */
    public ModuleLevelSet getSelection() {
        ModuleLevelSet selection = new ModuleLevelSet();
        for (ModuleSpec module : modules) {
            Vector<String> levels = getSelectedLevels(module);
            if (!levels.isEmpty()) {
                selection.putModule(module.getModuleId(), levels);
            }
        }
        return selection;
    }

    /**
     * The selection as text, e.g. "Yellow Belt 1, 2; Orange Belt 3".
     */
    public String getLevelsText() {
        String text = "";
        for (ModuleSpec module : modules) {
            Vector<String> levels = getSelectedLevels(module);
            if (!levels.isEmpty()) {
                text += (text.isEmpty() ? "" : "; ") + module.getTitle() + " " + String.join(", ", levels);
            }
        }
        return text;
    }

    public static w getSaveIcon() {
        return getThemeImage("SaveFavourites.png");
    }

    public static w getLoadIcon() {
        return getThemeImage("LoadFavourites.png");
    }

    private static w getThemeImage(String name) {
        try {
            return com.codename1.q.k.e.c("/theme").e(name);
        } catch (Exception ex) {
            com.codename1.h.l.a(ex);
            return null;
        }
    }

    /**
     * The module's selected levels in the order of its level list.
     */
    private Vector<String> getSelectedLevels(ModuleSpec module) {
        Vector<String> levels = new Vector<>();
        Vector<String> selected = selectedLevels.get(module.getModuleId());
        for (String level : module.getLevels()) {
            if (selected != null && selected.contains(level)) {
                levels.add(level);
            }
        }
        return levels;
    }

    /**
     * Sets a level toggle and records its level as selected or not.
     */
    private void select(l_2 toggle, boolean selected) {
        String[] moduleLevel = levelToggles.get(toggle);
        ((i_2) toggle).h(selected);
        Vector<String> levels = selectedLevels.get(moduleLevel[0]);
        levels.remove(moduleLevel[1]);
        if (selected) {
            levels.add(moduleLevel[1]);
        }
    }

    /**
     * Locked button pressed: says that the module is locked.
     */
    static void showLocked(a_2 event) {
        p.a("Locked", event.h().bC() + " is locked, so its levels can't be selected.", "OK", null);
    }

    /**
     * Level toggle pressed: records its new state.
     */
    static void onLevelToggled(EventRouter router, a_2 event) {
        router.select(event.h(), ((i_2) event.h()).H());
    }

    /**
     * Load pressed: sets the toggles back to the saved favourites.
     */
    static void loadFavourites(EventRouter router, a_2 event) {
        ModuleLevelSet favourites = TrainingApp.getDefaultLevels();
        for (l_2 toggle : router.levelToggles.keySet()) {
            String[] moduleLevel = router.levelToggles.get(toggle);
            router.select(toggle, favourites != null && favourites.hasLevel(moduleLevel[0], moduleLevel[1]));
        }
    }

    /**
     * Save pressed: stores the selection as the favourites.
     */
    static void saveFavourites(EventRouter router, a_2 event) {
        TrainingApp.setDefaultLevels(router.getSelection());
    }
}
