package utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Assert;

public class ExcelUtils {

	WebDriverBase webDB = new WebDriverBase();
	ReportLoger log = new ReportLoger();
	String Data;
	String[][] TotalData = null;
	FileInputStream fis;
	XSSFWorkbook xssfworkbook;
	HSSFWorkbook hssfworkbook;
	XSSFSheet xssfsheet;
	HSSFSheet hssfsheet;
	XSSFRow xssfrow;
	HSSFRow hssfrow;
	XSSFCell xssfcell;
	HSSFCell hssfcell;
	FileOutputStream fos;
	public static int rowCount;
	public static int colcount;

	// ********************************* writeDataInExcel ********************************
	public boolean writeDataInExcel(String FilePath, String Sheetname, int row, int col, String Message) {
		
		// Checks for .xlsx before .xls, because "x.xlsx" also contains ".xls". A path with neither
		// extension writes nothing but still logs success and returns true.
		try {
			//Assign FilePath to FileIn Stream Obj
			fis = new FileInputStream(FilePath);
			
		    // ================= Support For .xlsx files ================
			if (FilePath.contains(".xlsx")) 
			{
				
				//Load The Workbook
				xssfworkbook = new XSSFWorkbook(fis);
				
				//Get The Sheet
				xssfsheet = xssfworkbook.getSheet(Sheetname);
				
				//Returns The Row Obj
				xssfrow = xssfsheet.getRow(row);  
				
				//Checks If The Row is Present
				if (xssfrow == null) 
				{
					//Create New Row Obj
					xssfrow = xssfsheet.createRow(row);
					
					//Created New Cell Obj
					xssfcell = xssfrow.createCell(col);
					
					// This is to set the value
					xssfcell.setCellValue(Message);
				} 
				else 
				{
					
					//Created New Cell Obj
					xssfcell = xssfrow.createCell(col);
					
					// This is to set the value
					xssfcell.setCellValue(Message);
				}
				// writing Data in sheet
				fos = new FileOutputStream(FilePath);
				
				//Write Workbook To File
				xssfworkbook.write(fos);
				
				//Close FileOut Obj
				fos.close();
			}
			
		    // ================= Support For .xls files ================
			else if (FilePath.contains(".xls")) 
			{
				
				//Load The Workbook
				hssfworkbook = new HSSFWorkbook(fis);
				
				//Get The Sheet
				hssfsheet = hssfworkbook.getSheet(Sheetname);
				
				//Returns The Row Obj
				hssfrow = hssfsheet.getRow(row);  
				
				//Checks If The Row is Present
				if (hssfrow == null) 
				{
					//Create New Row Obj
					hssfrow = hssfsheet.createRow(row);
					
					//Created New Cell Obj
					hssfcell = hssfrow.createCell(col);
					
					// This is to set the value
					hssfcell.setCellValue(Message);
				} 
				else 
				{
					//Created New Cell Obj
					hssfcell = hssfrow.createCell(col);
					
					// This is to set the value
					hssfcell.setCellValue(Message);
				}
				// writing Data in sheet
				fos = new FileOutputStream(FilePath);
				
				//Write Workbook To File
				hssfworkbook.write(fos);
				
				//Close FileOut Obj
				fos.close();
			}
			// The input and output streams are only closed on the success path; fis stays open
			// even then.
			log.logging("INFO", "In Sheet : " + Sheetname + ", Data : " + Message + " Successfully Written");
			return true;

		} catch (Exception ex) 
		{
			// Any failure, such as a missing sheet (getSheet returns null) or an unreadable file,
			// is reported through the false return rather than thrown.
			ex.printStackTrace();
			log.logging("INFO", "Failed to Write data in Excel , with Exception : "+ex);
			return false;
		}
	}

	// ********************************* readDataInExcel ********************************

	public String readDataInExcel(String FilePath, String Sheetname, int row, int col) throws IOException {
		
		//Assign FilePath to FileIn Stream Obj
		fis = new FileInputStream(FilePath);
		// A missing row or cell makes getRow or getCell return null, and the resulting exception
		// ends in Assert.fail. The file-open error above is thrown as IOException instead.
		try {
		    // ================= Support For .xlsx files ================
			if (FilePath.contains(".xlsx")) 
			{
				//Load The Workbook
				xssfworkbook = new XSSFWorkbook(fis);
				
				//Get The Sheet
				xssfsheet = xssfworkbook.getSheet(Sheetname);
				
				//Returns The Row Obj
				xssfrow = xssfsheet.getRow(row);
				
				//Returns The Column Cell Obj
				xssfcell = xssfrow.getCell(col);
				
				//Data Converted to String
				Data = xssfcell.toString();
			} 
			
		    // ================= Support For .xls files ================
			else if (FilePath.contains(".xls")) 
			{
				//Load The Workbook
				hssfworkbook = new HSSFWorkbook(fis);
				
				//Get The Sheet
				hssfsheet = hssfworkbook.getSheet(Sheetname);
				
				//Returns The Row Obj
				hssfrow = hssfsheet.getRow(row);
				
				//Returns The Column Cell Obj
				hssfcell = hssfrow.getCell(col);
				
				//Data Converted to String
				Data = hssfcell.toString();
			}
			// If the path has neither extension, Data keeps the value from the previous read on
			// this instance.
			log.logging("INFO", " Read Data in Excel Sheet : "+Sheetname+" successfully");
		}catch(Exception ex) 
		{
			ex.printStackTrace();
			log.logging("INFO","Failed to Read data in Excel , with Exception : "+ ex);
			Assert.fail();
		}return Data;
	}

	// ********************************* readAllDataInExcel ********************************
	public String[][] readAllDataInExcel(String FilePath, String Sheetname) throws IOException 
	{
		// colcount is reset here, so each sheet is as wide as its own widest row.
		colcount = 0;
		try {
			//Assign FilePath to FileIn Stream Obj
			fis= new FileInputStream(FilePath);
		    // ================= Support For .xlsx files ================
			if (FilePath.contains(".xlsx")) 
			{
				//Load The Workbook
				xssfworkbook = new XSSFWorkbook(fis);
				
				//Get The Sheet
				xssfsheet = xssfworkbook.getSheet(Sheetname);
				
				//COUNT THE NO.OF ROWS FROM EXCEL
				rowCount = (xssfsheet.getLastRowNum() + 1);
				
				//COUNT THE NO.OF colcount FROM EXCEL
				for (int i = 0; i < rowCount; i++) 
				{
					//Compares Cell Count
					if (colcount < xssfsheet.getRow(i).getLastCellNum()) 
					{
					//Add New Cell Count
					colcount = xssfsheet.getRow(i).getLastCellNum();
					}
				}
				
				//Logs The Total Rows and Column Counts 
				log.logging("INFO", "Count - rows : "+rowCount+" and Columns : "+colcount+" in Sheet : "+Sheetname);
				//Add The Empty Array For Total Data
				TotalData = new String[rowCount][colcount];
				
				//This Loop Will Add Each Cell Data To TotalData Array
				for (int i = 0; i < rowCount; i++) 
				{
					//Get The Row Obj
					xssfrow = xssfsheet.getRow(i);
					// Loops to each row's own last cell, so shorter rows leave nulls at the end of
					// their array row. A blank row (getRow returns null) or a missing cell inside
					// the range throws and ends in Assert.fail.
					for (int j = 0; j < xssfsheet.getRow(i).getLastCellNum(); j++) 
					{
					//Set The String Type
					xssfrow.getCell(j).setCellType(CellType.STRING);
					
					//Adds The Cell Data to Array
					TotalData[i][j] = xssfrow.getCell(j).getStringCellValue();
					}
				}
			}
		    // ================= Support For .xls files ================
			else if (FilePath.contains(".xls")) 
			{
				//Load The Workbook
				hssfworkbook = new HSSFWorkbook(fis);
				
				//Get The Sheet
				hssfsheet = hssfworkbook.getSheet(Sheetname);
				
				//Count The No.Of Rows From Excel
				rowCount = (hssfsheet.getLastRowNum() + 1);
				
				//Count The No.Of colcount From Excel
				for (int i = 0; i < rowCount; i++) 
				{
					//Compares Cell Count
					if (colcount < hssfsheet.getRow(i).getLastCellNum()) 
					{
						//Add New Cell Count
						colcount = hssfsheet.getRow(i).getLastCellNum();
					}
				}
				
				//Logs The Total Rows and Column Counts 
				log.logging("INFO", "Count - rows : "+rowCount+" and Columns : "+colcount+" in Sheet : "+Sheetname);
				//Add The Empty Array For Total Data
				TotalData = new String[rowCount][colcount];
				
				//This Loop Will Add Each Cell Data To TotalData Array
				for (int i = 0; i < rowCount; i++) 
				{
					//Get The Row Obj
					hssfrow = hssfsheet.getRow(i);
					// Forcing each cell to the STRING type changes the workbook in memory only; it
					// is never written back. It lets numeric cells be read as text.
					for (int j = 0; j < hssfsheet.getRow(i).getLastCellNum(); j++) 
					{
						//Set The String Type
						hssfrow.getCell(j).setCellType(CellType.STRING);
						
						//Adds The Cell Data to Array
						TotalData[i][j] = hssfrow.getCell(j).getStringCellValue();
					}
				}
			}
			// If the path has neither extension, the TotalData returned is whatever an earlier
			// call on this instance left.
			log.logging("INFO", " Read All Data in Excel Sheet : "+Sheetname+" successfully");
		}catch(Exception ex) 
		{
			ex.printStackTrace();
			log.logging("INFO", "Failed to Read All Data in Excel Sheet : "+Sheetname+" with Exception : "+ex);
			Assert.fail();
		}return TotalData;
	}
}
