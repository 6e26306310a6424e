/*
 * Drives headless Chrome through WebDriverBase over local pages, with one browser for the whole
 * class. Most tests first reopen the main page so that earlier tests' input, scroll position and
 * log do not leak in. They then act through WebDriverBase and check the result through the page's
 * log element, an attribute or the page title. The static assertScreenshots helper is shared with
 * the Android and iOS tests.
 */
package utils;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import org.apache.commons.io.FileUtils;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/**
 * Drives headless Chromium through WebDriverBase, as a user's test extends it, on the pages under
 * src/test/resources/web. The main page records what happens to it in its #log element.
 */
public class WebDriverBaseTest extends WebDriverBase {

	/**
	 * File.toURI ends the URI of an existing directory with a slash, so page names can be appended
	 * directly.
	 */
	static final String PAGES = new File("src/test/resources/web").toURI().toString();

	@BeforeClass
	public void startBrowser() throws Exception {
		Setup("chrome headless");
	}

	@AfterClass(alwaysRun = true)
	public void stopBrowser() {
		tearDown();
	}

	void openMainPage() {
		enterURL(PAGES + "page.html");
	}

	String pageLog() {
		return getTextFromElement("log", ElementType.Id);
	}

	long scrollY() {
		// The rounded number comes back from the script as a Long, which the cast relies on.
		return (Long) ((JavascriptExecutor) getDriver()).executeScript("return Math.round(window.scrollY);");
	}

	@Test
	public void readsPropertiesAndNavigates() {
		assertEquals(getDataFromProperties("PcloudyUrl1"), "http://127.0.0.1:4723");
		assertEquals(getDataFromProperties("baseURI"), "http://127.0.0.1:8089");

		openMainPage();
		// Moves through one window's history, then opens a second tab, switches to it by index and
		// as a child window, and closes it. Titles and handle counts are checked after each step.
		assertTrue(navigateToUrl(PAGES + "second.html"));
		assertEquals(getDriver().getTitle(), "Second page");
		assertTrue(navigateToBack());
		assertEquals(getDriver().getTitle(), "Main page");
		assertTrue(navigateToRefresh());
		assertTrue(openNewTabWithUrl(PAGES + "second.html"));
		assertEquals(getDriver().getWindowHandles().size(), 2);
		assertEquals(getDriver().getTitle(), "Second page");
		assertTrue(swithToTabByIndex(0));
		assertEquals(getDriver().getTitle(), "Main page");
		assertTrue(switchToChildWindow());
		assertEquals(getDriver().getTitle(), "Second page");
		assertTrue(closeExistingTab());
		assertEquals(getDriver().getWindowHandles().size(), 1);
		assertTrue(swithToTabByIndex(0));
		// After the close only index 0 exists, so index 1 gives false.
		assertFalse(swithToTabByIndex(1));
		// beside two open tabs, the URL goes to the new third tab and the second keeps its page
		assertTrue(openNewTabWithUrl(PAGES + "second.html") && openNewTabWithUrl(PAGES + "frame.html"));
		assertEquals(getDriver().getTitle(), "Frame");
		assertTrue(swithToTabByIndex(1));
		assertEquals(getDriver().getTitle(), "Second page");
	}

	@Test
	public void browserOpenReportsAnUnknownBrowser() {
		// An unknown browser name throws IllegalArgumentException.
		expectThrows(IllegalArgumentException.class, () -> browserOpen("opera"));
	}

	@Test
	public void switchesFrames() {
		openMainPage();
		assertTrue(switchToFrame(0));
		assertEquals(getTextFromElement("inframe", ElementType.Id), "Inside frame");
		assertTrue(swithToDefaultContent());
		// Back in the top document, the frame's element is not found and the read gives null.
		assertEquals(getTextFromElement("inframe", ElementType.Id), null);
		assertTrue(switchToFrame("frm", ElementType.Id));
		assertEquals(getTextFromElement("//p", ElementType.Xpath), "Inside frame");
		assertTrue(swithToDefaultContent());
	}

	@Test
	public void actsOnElements() {
		openMainPage();
		assertTrue(sendTextToAnElement("name", "-abc", ElementType.Id));
		// Typing appends to the field's preset "start" value, so "-abc" makes "start-abc".
		assertEquals(getAttributeFromElement("name", ElementType.Id, "value"), "start-abc");
		assertTrue(clearTextField("name", ElementType.Name));
		assertTrue(sendTextToAnElement("name", "ann", ElementType.Name));
		assertEquals(getAttributeFromElement("#name", ElementType.CssSelector, "value"), "ann");

		assertTrue(clickAnElement("save", ElementType.Id));
		assertTrue(clickAnElement("Text link", ElementType.Text));
		assertTrue(javaScriptClickAnElement("js", ElementType.Id));
		assertTrue(doubleClickAnElement("dbl", ElementType.Id));
		assertTrue(moveToElement("hover", ElementType.Id));
		// The class "btn" matches the save button first, which is why the log shows a second
		// "click save".
		assertTrue(clickAnElementWithoutException("btn", ElementType.ClassName));
		assertFalse(clickAnElementWithoutException("missing", ElementType.Id));
		assertTrue(dragAndDropWithElements("drag", "drop", ElementType.Id));
		// The drag element moves 110 pixels right, where the page logs a drop on offsetDrop.
		assertTrue(dragAndDropWithOffsets("drag", 110, 0, ElementType.Id));
		assertEquals(pageLog(), "click save\nclick text\nclick js\ndblclick\nhover\nclick save\ndrop on drop\ndrop on offsetDrop");

		// a failing lookup is logged and returns false
		assertFalse(clickAnElement("missing", ElementType.Id));
	}

	@Test
	public void readsAndChecksElements() {
		openMainPage();
		assertEquals(getTextFromElement("save", ElementType.Id), "Save");
		assertEquals(getAttributeFromElement("save", ElementType.Id, "class"), "btn");
		assertTrue(isElementDisplayed("save", ElementType.Id));
		// A hidden element and a missing one both give false.
		assertFalse(isElementDisplayed("hidden", ElementType.Id));
		assertFalse(isElementDisplayed("missing", ElementType.Id));
		assertTrue(isElementEnabled("save", ElementType.Id));
		assertFalse(isElementEnabled("off", ElementType.Id));
		assertTrue(isElementEnabled("Save", ElementType.Text));
		assertTrue(IsElementSelected("agree", ElementType.Id));
		assertFalse(IsElementSelected("name", ElementType.Id));
		// A Text locator reaches the "Apple" option, which reports as selected.
		assertTrue(IsElementSelected("Apple", ElementType.Text));
		assertTrue(verifyIsElementDisplayed("Save", ElementType.Text));
		assertFalse(verifyIsElementDisplayed("hidden", ElementType.Id));
		assertTrue(isElementNotDisplayed("hidden", ElementType.Id));
		assertFalse(isElementNotDisplayed("save", ElementType.Id));
	}

	@Test
	public void waitsForElementsAPageShowsLater() throws Exception {
		openMainPage();
		assertTrue(waitForElement("late", ElementType.Id));
		// Reloaded so that the late button again shows only after a delay.
		openMainPage();
		assertTrue(waitForClickElement("lateButton", ElementType.Id));
		// after a successful check, an element that never shows still gives false
		assertFalse(waitForElementTillInfinityTime("missing", ElementType.Id));
		openMainPage();
		// each Text check follows a false result, which it must not hand back
		assertTrue(waitForClickElement("Late button", ElementType.Text));
		assertFalse(isElementDisplayed("missing", ElementType.Id));
		assertTrue(waitForElement("Late text", ElementType.Text));
		openMainPage();
		assertTrue(waitForElementTillInfinityTime("Late text", ElementType.Text));
	}

	@Test
	public void pressesKeysAndScrolls() {
		openMainPage();
		assertTrue(clickAnElement("keys", ElementType.Id));
		// The field clicked just before receives the presses, which the page logs by key name; the
		// space shows as "key  ".
		assertTrue(pressBackSpace() && pressDownArrowKey() && pressEndKey() && pressEnterKey() && pressEscapeKey()
				&& pressLeftArrowKey() && pressRightArrowKey() && pressSpaceKey() && pressUpArrowKey() && pressTabKey());
		assertEquals(pageLog(), "key Backspace\nkey ArrowDown\nkey End\nkey Enter\nkey Escape\nkey ArrowLeft\n"
				+ "key ArrowRight\nkey  \nkey ArrowUp\nkey Tab");

		openMainPage();
		assertTrue(scrollDown(500));
		// scrollDown(500) puts the page at 500, and scrollUp(200) then leaves it at 300.
		assertEquals(scrollY(), 500);
		assertTrue(scrollUp(200));
		assertEquals(scrollY(), 300);
		assertTrue(scrollBottom());
		long bottom = (Long) ((JavascriptExecutor) getDriver())
				.executeScript("return document.documentElement.scrollHeight - window.innerHeight;");
		// the key scrolls smoothly, so the page reaches its end a moment later
		assertTrue(new WebDriverWait(getDriver(), Duration.ofSeconds(5)).until(driver -> scrollY() == bottom));
		// Returns to the top, so the scroll to the element must move the page down past 3000
		// pixels.
		assertTrue(scrollUp(100000));
		assertTrue(scrollToAnElement("bottom", ElementType.Id));
		assertTrue(scrollY() > 3000);
	}

	@Test
	public void selectsOptionsAndAnswersAlerts() {
		openMainPage();
		assertTrue(selectDropDownByIndex("pick", 2, ElementType.Id));
		assertEquals(getAttributeFromElement("pick", ElementType.Id, "value"), "c");
		assertTrue(selectDropDownByText("pick", "Banana", ElementType.Id));
		assertEquals(getAttributeFromElement("pick", ElementType.Id, "value"), "b");
		assertTrue(selectDropDownByValue("pick", "a", ElementType.Id));
		assertEquals(getAttributeFromElement("pick", ElementType.Id, "value"), "a");
		// Index 5 is beyond the list of options, so the select gives false.
		assertFalse(selectDropDownByIndex("pick", 5, ElementType.Id));

		// With no alert open, accepting gives false.
		assertFalse(switchToAlertAccept());
		assertTrue(clickAnElement("alert", ElementType.Id));
		assertTrue(switchToAlertAccept());
		assertTrue(clickAnElement("confirm", ElementType.Id));
		assertTrue(switchToAlertDismiss());
		assertTrue(clickAnElement("prompt", ElementType.Id));
		assertTrue(switchToAlertAndSendText("ann"));
		assertTrue(switchToAlertAccept());
		// The plain alert adds nothing to the log. The confirm was dismissed and logs false, and
		// the prompt answer "ann" was accepted.
		assertEquals(pageLog(), "confirm false\nprompt ann");
	}

	@Test
	public void clicksRelativeToAnotherElement() {
		openMainPage();
		// Each call clicks the element found by the first locator that lies in the given direction
		// from the "ref" element; the page logs which cell was hit.
		assertTrue(clickAnElementAbove("cell", ElementType.ClassName, "ref", ElementType.Id, "above"));
		assertTrue(clickAnElementBelow("cell", ElementType.ClassName, "ref", ElementType.Id, "below"));
		assertTrue(clickAnElementLeftOf("cell", ElementType.ClassName, "ref", ElementType.Id, "left of"));
		assertTrue(clickAnElementRightOf("cell", ElementType.ClassName, "ref", ElementType.Id, "right of"));
		assertTrue(clickAnElementNear("tag", ElementType.ClassName, "ref", ElementType.Id, "near"));
		assertEquals(pageLog(), "click up\nclick down\nclick left\nclick right\nclick close");
	}

	/**
	 * Checks a base64 screenshot is a PNG, and that saving one writes a single
	 * test-output/FailedScreenShots/Screenshots&lt;name&gt;... file.
	 */
	static void assertScreenshots(String base64, BooleanSupplier saveAs, String name) {
		// Decodes the image and compares its first four bytes with the PNG signature.
		byte[] png = Base64.getDecoder().decode(base64);
		assertEquals(Arrays.copyOf(png, 4), new byte[] { (byte) 0x89, 'P', 'N', 'G' });
		File folder = new File("test-output/FailedScreenShots");
		// The folder is removed first, so the file count sees only the file saved next.
		FileUtils.deleteQuietly(folder);
		assertTrue(saveAs.getAsBoolean());
		// Only files whose names begin with "Screenshots" plus the given name are counted; exactly
		// one must exist, and it must not be empty.
		File[] shots = folder.listFiles((dir, file) -> file.startsWith("Screenshots" + name));
		assertTrue(shots.length == 1 && shots[0].length() > 0);
	}

	@Test
	public void takesScreenshots() {
		openMainPage();
		assertScreenshots(getScreenShotBase64(), () -> getScreenShotPath("WebDriverBaseTest"), "WebDriverBaseTest");
	}
}
