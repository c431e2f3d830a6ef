/*
 * Routes number-pad and select keys to screens of the owning app, choosing the action by which
 * form is current when the key arrives. The list handles the key first, then the current form is
 * read once and compared with the app's forms. On the main and study forms, digits open fixed
 * screens. On the question-set, score, cbiMainForm and load forms, a digit picks the row at that
 * position and select picks the highlighted row.
 */
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.List;

public class MyList extends List {

    /**
     * App whose forms and select handlers each key is dispatched to; it must be set before any key
     * press.
     */
    mGurujeeApp mld;

    public MyList(mGurujeeApp mld) {
        this.mld = mld;
    }

    public MyList(mGurujeeApp mld, String[] strArray) {
        super(strArray);
        this.mld = mld;
    }

    // Raw key codes: -5 is the select key, 49..56 are the keys '1'..'8'.
    public void keyPressed(int keyCode) {
        // The list handles the key first; the actions below run only afterwards.
        super.keyPressed(keyCode);
        // Read once, so if an action switches forms, the checks below still compare with the form
        // that had focus when the key arrived.
        Form curForm = Display.getInstance().getCurrent();
        if (curForm == mld.mainForm) {
            switch (keyCode) {
                // Select acts on the highlighted row; digits jump straight to a screen without
                // changing the selection.
                case -5:
                    mld.mainFormSelect(mld.mainFormList.getSelectedIndex());
                    break;
                case 49:
                    mld.initQsetForm();
                    break;
                case 50:
                    mld.initMainLoadForm();
                    break;
                case 52:
                    mld.help();
                    break;
                case 53:
                    mld.about();
                    break;
                case 54:
                    mld.initMainDisclaimer();
                    break;
                case 55:
                    mld.initMainCbiMainForm();
                    break;
                case 56:
                    mld.initStudyForm();
                    break;
            }
        }
        // This is a separate if, not else-if, so mainForm and studyForm are both tested on the same
        // key press.
        if (curForm == mld.studyForm) {
            switch (keyCode) {
                case -5:
                    mld.studyFormSelect(mld.studyFormList.getSelectedIndex());
                    break;
                case 49:
                    mld.initWordListForm();
                    break;
                case 50:
                    mld.initFormulaForm();
                    break;
                case 51:
                    mld.initTipsForm();
                    break;
            }
        } else if (curForm == mld.qsetForm) {
            if (keyCode == -5) {
                mld.qsetFormSelect(mld.qsetFormList.getSelectedIndex());
            } else {
                // Maps '1' to row 0, e.g. '3' (51) gives 2; codes below 49 give a negative index
                // and are ignored, as are digits past the list's last row.
                int selectedIndex = keyCode - 49;
                if (selectedIndex < mld.qsetFormList.size() && selectedIndex > -1) {
                    mld.qsetFormSelect(selectedIndex);
                }
            }
        } else if (curForm == mld.myScoreForm) {
            if (keyCode == -5) {
                mld.myScoreFormSelect(mld.myScoreFormList.getSelectedIndex());
            } else {
                int selectedIndex = keyCode - 49;
                if (selectedIndex < mld.myScoreFormList.size() && selectedIndex > -1) {
                    mld.myScoreFormSelect(selectedIndex);
                }
            }
        } else if (curForm == mld.cbiMainForm) {
            if (keyCode == -5) {
                mld.cbiMainFormSelect(mld.cbiMainFormList.getSelectedIndex());
            } else {
                int selectedIndex = keyCode - 49;
                if (selectedIndex < mld.cbiMainFormList.size() && selectedIndex > -1) {
                    mld.cbiMainFormSelect(selectedIndex);
                }
            }
        } else if (curForm == mld.loadForm) {
            if (keyCode == -5) {
                mld.loadFormSelect(mld.loadFormList.getSelectedIndex());
            } else {
                int selectedIndex = keyCode - 49;
                if (selectedIndex < mld.loadFormList.size() && selectedIndex > -1) {
                    mld.loadFormSelect(selectedIndex);
                }
            }
        }
    }
}
