/* Stand-in for the UI framework's Dialog: records every dialog shown; modal ones answer at once from ANSWERS, else with their first button. */
package com.codename1.q;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class p extends u {
    /** Every dialog shown, in order, as {title, text}. */
    public static final List<String[]> SHOWN = new ArrayList<>();
    /** Texts of the buttons or commands that the next modal dialogs choose. */
    public static final Deque<String> ANSWERS = new ArrayDeque<>();
    private static final List<p> OPEN = new ArrayList<>();
    private static boolean flagJ;
    private static boolean flagF;

    private final z title = new z();
    private String dialogUIID;
    private String position;
    private l_2 anchor;

    public p() {
    }

    public p(String title) {
        this.title.c(title);
    }

    /** show(title, text, okText, cancelText): true unless the answer is the cancel button. */
    public static boolean a(String title, String text, String okText, String cancelText) {
        SHOWN.add(new String[]{title, text});
        String answer = ANSWERS.poll();
        return answer == null || !answer.equals(cancelText);
    }

    /** show(title, text, type, icon, okText, cancelText) */
    public static boolean a(String title, String text, int type, w icon, String okText, String cancelText) {
        return a(title, text, okText, cancelText);
    }

    /**
     * show(title, body, commands): an answer that is the text of a button in the body presses it,
     * and one that is a string of a picker in the body selects it, while the dialog shows; the
     * next answer goes on. Then the command whose name is the answer, else the first.
     */
    public static k_2 a(String title, l_2 body, k_2... cmds) {
        SHOWN.add(new String[]{title, textOf(body)});
        String answer = ANSWERS.poll();
        while (chooseIn(body, answer)) {
            answer = ANSWERS.poll();
        }
        for (k_2 cmd : cmds) {
            if (answer != null && answer.equals(cmd.name)) {
                return cmd;
            }
        }
        return cmds.length > 0 ? cmds[0] : null;
    }

    /** Presses the button in cmp whose text is the given one, or picks it in a picker; true if either was found. */
    private static boolean chooseIn(l_2 cmp, String text) {
        if (cmp instanceof d_2 && text != null && text.equals(((d_2) cmp).getText())) {
            ((d_2) cmp).click();
            return true;
        }
        if (cmp instanceof com.codename1.q.i.l && ((com.codename1.q.i.l) cmp).pick(text)) {
            return true;
        }
        if (cmp instanceof n) {
            for (l_2 c : (n) cmp) {
                if (chooseIn(c, text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The text of the first label, span label or text area in cmp, depth first; else "". */
    private static String textOf(l_2 cmp) {
        String text = cmp instanceof z ? ((z) cmp).getText()
                : cmp instanceof com.codename1.e.f ? ((com.codename1.e.f) cmp).getText()
                : cmp instanceof an ? ((an) cmp).v() : null;
        if (text == null && cmp instanceof n) {
            for (l_2 c : (n) cmp) {
                text = textOf(c);
                if (!text.isEmpty()) {
                    break;
                }
            }
        }
        return text == null ? "" : text;
    }

    /** The dialogs now showing (modeless, packed or popup), in the order shown. */
    public static List<p> open() {
        return new ArrayList<>(OPEN);
    }

    private void show() {
        SHOWN.add(new String[]{title.getText(), textOf(this)});
        OPEN.add(this);
    }

    /** showPacked(position, modal): shows without blocking. */
    public void b(String position, boolean modal) {
        this.position = position;
        show();
    }

    /** getTitleComponent */
    public z bX() {
        return title;
    }

    /** showPopupDialog(anchor): shows without blocking; no command is chosen. */
    public k_2 c(l_2 anchor) {
        this.anchor = anchor;
        show();
        return null;
    }

    /** setDialogUIID */
    public void c(String uiid) {
        dialogUIID = uiid;
    }

    /** showModeless */
    public void ci() {
        show();
    }

    /** dispose */
    public void cj() {
        OPEN.remove(this);
    }

    public static void f(boolean flag) {
        flagF = flag;
    }

    public static void J(boolean flag) {
        flagJ = flag;
    }

    /** isShowing */
    public boolean X() {
        return OPEN.contains(this);
    }
}
