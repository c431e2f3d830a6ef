/*
 * Opens the three study lists from key 8 with digit keys or down and fire, and checks their first
 * lines. The tips list must scroll by one lineHeight per arrow key. It also checks that TextForm
 * and TextSimpleForm keep every letter of a word wider than the screen when they wrap it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.lwuit.Form;
import com.sun.lwuit.Screen;

import org.junit.Test;

/**
 * The study lists of key 8 and their scrolling.
 */
public class StudyTest {

	@Test
	public void studyListsOpenEachReaderAndScroll() {
		mGurujeeApp app = Phone.menu();
		Phone.key('8');
		Phone.waitFor(() -> app.studyForm);
		// Key 1 opens the first list, which must hold 16 lines.
		assertEquals(3, app.studyFormList.size());
		Phone.key('1');
		Phone.waitFor(() -> app.wordListForm);
		assertEquals("Abate: to become less intense or widespread.", app.wordListForm.textDetail[0]);
		assertEquals(16, app.wordListForm.textDetail.length);
		Phone.command("Main");
		Phone.waitFor(() -> app.mainForm);
		Phone.key('8');
		Phone.waitFor(() -> app.studyForm);
		// Down then fire picks the second list, the formulas.
		Phone.key(Phone.DOWN);
		Phone.key(Phone.FIRE);
		Phone.waitFor(() -> app.formulaForm);
		assertEquals("Area of a circle = pi x r x r", app.formulaForm.textDetail[0]);
		Phone.command("Main");
		Phone.waitFor(() -> app.mainForm);
		Phone.key('8');
		Phone.waitFor(() -> app.studyForm);
		Phone.key('3');
		Phone.waitFor(() -> app.tipsForm);
		TextSimpleForm tips = app.tipsForm;
		assertEquals("Skip a question that takes too long and come back to it with Goto at the end.", tips.textDetail[2]);

		// The tips form is painted once before its starting subtractY is read.
		Phone.paint();
		int top = tips.subtractY;
		assertTrue(tips.stringLeft);
		Phone.key(Phone.DOWN);
		Phone.waitUntil(() -> tips.subtractY == top + tips.lineHeight, 5000);
		Phone.key(Phone.UP);
		Phone.waitUntil(() -> tips.subtractY == top, 5000);
	}

	@Test
	public void aWordWiderThanTheLineWrapsWithAllItsLetters() {
		Phone.menu();
		String word = "Pneumonoultramicroscopicsilicovolcanoconiosis";
		String[] text = {"Heading", "A " + word + " B"};
		// The same two lines go into both form types; the word is far wider than the 176-pixel
		// screen.
		Form[] forms = {new TextForm("Word", text), new TextSimpleForm("Word", text)};
		for (int i = 0; i < forms.length; i++) {
			forms[i].show();
			Phone.paint();
			String drawn = Screen.drawn(forms[i]);
			// The drawn text must hold "A" and the whole word joined without the space, so no
			// letter of the word is lost where the line breaks; on failure the message shows what
			// was drawn.
			assertTrue(drawn, drawn.indexOf("A" + word) >= 0);
		}
	}
}
