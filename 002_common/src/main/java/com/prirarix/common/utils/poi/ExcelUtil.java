/*
 * Builds an .xlsx sheet from a list of beans and streams it into the HTTP response: the
 * constructor collects the @Excel fields once, then exportExcel writes their names as row 0 and
 * one row per object below.
 */
package com.prirarix.common.utils.poi;

import com.prirarix.common.annotation.Excel;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Excel相关处理：表头是 @Excel 的 name，每个对象一行
 */
public class ExcelUtil<T>
{
    /**
     * Column order is whatever getDeclaredFields returns, which is not guaranteed to match source
     * order; inherited fields are never included.
     */
    private final List<Field> fields = new ArrayList<>();

    public ExcelUtil(Class<T> clazz)
    {
        for (Field field : clazz.getDeclaredFields())
        {
            if (field.isAnnotationPresent(Excel.class))
            {
                // Lets exportExcel read private fields directly.
                field.setAccessible(true);
                fields.add(field);
            }
        }
    }

    /**
     * 对list数据源将其里面的数据导入到excel表单
     */
    public void exportExcel(HttpServletResponse response, List<T> list, String sheetName)
    {
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setCharacterEncoding("utf-8");
        try (XSSFWorkbook wb = new XSSFWorkbook())
        {
            Sheet sheet = wb.createSheet(sheetName);
            Row header = sheet.createRow(0);
            for (int i = 0; i < fields.size(); i++)
            {
                header.createCell(i).setCellValue(fields.get(i).getAnnotation(Excel.class).name());
            }
            for (int r = 0; r < list.size(); r++)
            {
                // Data rows start at 1 because row 0 holds the header, so list.get(0) lands in row
                // 1.
                Row row = sheet.createRow(r + 1);
                for (int i = 0; i < fields.size(); i++)
                {
                    Object value = fields.get(i).get(list.get(r));
                    // Every value is written as text: null becomes an empty string and a Date uses
                    // its toString form.
                    row.createCell(i).setCellValue(value == null ? "" : String.valueOf(value));
                }
            }
            wb.write(response.getOutputStream());
        }
        catch (IOException | IllegalAccessException e)
        {
            // Failures are rethrown unchecked; by then the content type is set and part of the
            // workbook may already be written.
            throw new IllegalStateException("导出Excel异常", e);
        }
    }
}
