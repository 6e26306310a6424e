/*
 * Builds a small workbook in both the .xlsx and .xls formats and checks ExcelUtils against it. The
 * checks cover single-cell writes and reads by sheet, row and column, and whole-sheet reads. Each
 * test call gets a fresh file in its own temporary directory, so writes from one run never reach
 * another.
 */
package utils;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

public class ExcelUtilsTest {

	/** A workbook with a three-column "Data" sheet (one numeric cell) and a one-column "Narrow" sheet. */
	static String workbook(String extension) throws Exception {
		File file = new File(Files.createTempDirectory("excel").toFile(), "book" + extension);
		// The extension picks the format; try-with-resources closes both the workbook and the
		// stream after the write.
		try (Workbook book = extension.equals(".xlsx") ? new XSSFWorkbook() : new HSSFWorkbook();
				FileOutputStream out = new FileOutputStream(file)) {
			Sheet data = book.createSheet("Data");
			Row header = data.createRow(0);
			header.createCell(0).setCellValue("name");
			header.createCell(1).setCellValue("age");
			header.createCell(2).setCellValue("city");
			Row first = data.createRow(1);
			first.createCell(0).setCellValue("ann");
			first.createCell(1).setCellValue(42);
			first.createCell(2).setCellValue("Oslo");
			Sheet narrow = book.createSheet("Narrow");
			narrow.createRow(0).createCell(0).setCellValue("a");
			narrow.createRow(1).createCell(0).setCellValue("b");
			book.write(out);
		}
		return file.getPath();
	}

	/**
	 * Feeds each test once per format, so every assertion runs for both .xlsx and .xls.
	 */
	@DataProvider
	public Object[][] extensions() {
		return new Object[][] { { ".xlsx" }, { ".xls" } };
	}

	@Test(dataProvider = "extensions")
	public void writesAndReadsCells(String extension) throws Exception {
		String path = workbook(extension);
		ExcelUtils excel = new ExcelUtils();
		assertTrue(excel.writeDataInExcel(path, "Data", 1, 2, "Bergen"));
		// Row 2 does not exist in the built sheet, so this checks that a write also works on a row
		// not yet created.
		assertTrue(excel.writeDataInExcel(path, "Data", 2, 0, "bob"));
		// A sheet name absent from the workbook gives false.
		assertFalse(excel.writeDataInExcel(path, "Missing", 0, 0, "x"));
		assertEquals(excel.readDataInExcel(path, "Data", 1, 2), "Bergen");
		assertEquals(excel.readDataInExcel(path, "Data", 2, 0), "bob");
		// The single-cell read gives "42.0" for the numeric cell in both formats, unlike the
		// whole-sheet read below.
		assertEquals(excel.readDataInExcel(path, "Data", 1, 1), "42.0");
	}

	@Test(dataProvider = "extensions")
	public void readsWholeSheetsEachAtItsOwnWidth(String extension) throws Exception {
		String path = workbook(extension);
		ExcelUtils excel = new ExcelUtils();
		// POI turns the numeric cell into text as 42.0 in .xlsx and 42 in .xls
		String age = extension.equals(".xlsx") ? "42.0" : "42";
		assertEquals(Arrays.deepToString(excel.readAllDataInExcel(path, "Data")),
				"[[name, age, city], [ann, " + age + ", Oslo]]");
		// Each row array is as wide as its own sheet: one column here, three for "Data".
		assertEquals(Arrays.deepToString(excel.readAllDataInExcel(path, "Narrow")), "[[a], [b]]");
	}
}
