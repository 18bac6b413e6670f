/*
 * Writes contact records to an .xls workbook with the JXL library in two steps. writeTitledSheet
 * creates a new file whose row 0 holds the path as a title and row 1 the column names.
 * exportContacts then reopens that file as a template, writes one record per row from row 2, and
 * writes the copy back to the same path. The cell formats are static fields built by initStyles,
 * which only writeTitledSheet calls, so exportContacts depends on an earlier writeTitledSheet call
 * in the same process. Failures are printed and swallowed, so neither method tells the caller
 * whether it worked.
 */
package app.excel;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.VerticalAlignment;

/**
 * Excel表格写入工具
 */
public class ExcelExporter {

    /**
     * Title format: 14-point bold Arial in light blue, centred, with a thin border and a very
     * light yellow background, used only for the cell at row 0, column 0.
     */
    private static WritableFont titleFont;
    private static WritableCellFormat titleCell;

    /**
     * Header format for the column names in row 1: 10-point bold Arial, centred, with a thin
     * border and a 25% grey background.
     */
    private static WritableFont bodyFont;
    private static WritableCellFormat bodyCell;

    /**
     * Format for record cells: 10-point plain Arial, centred both ways, with a thin border. It
     * stays null until initStyles runs.
     */
    private static WritableFont dataFont;
    private static WritableCellFormat dataCell;

    private static final String ENCODING = "UTF-8";

    /**
     * Creates fresh font and format objects on every call and replaces the previous ones. If a
     * setter throws WriteException, the formats already built keep their new state and the rest
     * keep whatever they held before.
     */
    private static void initStyles() {
        try {
            titleFont = new WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD);
            titleFont.setColour(Colour.LIGHT_BLUE);
            titleCell = new WritableCellFormat(titleFont);
            titleCell.setAlignment(Alignment.CENTRE);
            titleCell.setBorder(Border.ALL, BorderLineStyle.THIN);
            titleCell.setBackground(Colour.VERY_LIGHT_YELLOW);

            bodyFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
            bodyCell = new WritableCellFormat(bodyFont);
            bodyCell.setAlignment(Alignment.CENTRE);
            bodyCell.setBorder(Border.ALL, BorderLineStyle.THIN);
            bodyCell.setBackground(Colour.GRAY_25);

            dataFont = new WritableFont(WritableFont.ARIAL, 10);
            dataCell = new WritableCellFormat(dataFont);
            dataCell.setVerticalAlignment(VerticalAlignment.CENTRE);
            dataCell.setAlignment(Alignment.CENTRE);
            dataCell.setBorder(Border.ALL, BorderLineStyle.THIN);
        } catch (WriteException e) {
            e.printStackTrace();
        }

    }

    /**
     * 写入带标题的Excel
     *
     * @param path      文件路径，同时作为标题写入
     * @param sheetName sheet标题
     * @param colNames  列名
     */
    public static void writeTitledSheet(String path, String sheetName, String[] colNames) {
        initStyles();
        WritableWorkbook wwb = null;
        try {
            File file = new File(path);
            // An existing file is left untouched and gets no title or header, so calling this on a
            // file that already holds records never erases them.
            if (file.exists()) {
                return;
            }
            // The boolean result is ignored; a missing parent directory makes this throw
            // IOException, which the catch below prints.
            file.createNewFile();
            wwb = Workbook.createWorkbook(file);

            // 设置工作表名称
            WritableSheet ws = wwb.createSheet(sheetName, 0);
            // 设置标题
            ws.addCell(new Label(0, 0, path, titleCell));
            // 设置列名（标题在第 0 行，列名在第 1 行）
            for (int i = 0; i < colNames.length; i++) {
                // Column i of row 1 gets colNames[i]; an empty array leaves only the title row.
                ws.addCell(new Label(i, 1, colNames[i], bodyCell));
            }
            // 设置标题高度
            ws.setRowView(0, 340);

            // Nothing reaches the file until write; the finally block still closes the workbook
            // when adding a cell failed.
            wwb.write();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (wwb != null) {
                try {
                    wwb.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static <T> void exportContacts(List<ContactRecord> contactRecords, String path, Context context) {
        // A null or empty list returns at once without opening the file.
        if (contactRecords == null || contactRecords.size() <= 0) {
            return;
        }

        InputStream in = null;
        WritableWorkbook wwb = null;
        Workbook wwbFromFile = null;
        try {
            WorkbookSettings setting = new WorkbookSettings();
            setting.setEncoding(ENCODING);

            in = new FileInputStream(path);

            // The file at path must already be a workbook, as made by writeTitledSheet; a missing
            // or unreadable file throws here or when the stream opens, and nothing is written.
            wwbFromFile = Workbook.getWorkbook(in);
            // The writable copy targets the same path, so wwb.write replaces the file with the
            // template's title and header plus the new rows.
            wwb = Workbook.createWorkbook(new File(path), wwbFromFile);

            WritableSheet ws = wwb.getSheet(0);

            ContactRecord contact;
            // Row 0 holds the title and row 1 the column names, so record i goes to row i + 2: the
            // first record lands in row 2.
            for (int i = 0; i < contactRecords.size(); i++) {
                contact = contactRecords.get(i);
                // Field order fixes the columns: avatar 0, name 1, phone 2, sex 3, birthday 4,
                // area 5, group 6, remark 7. Header names given to writeTitledSheet line up only
                // when passed in this order.
                List<String> list = new ArrayList<>();
                list.add(contact.getAvatar());
                list.add(contact.getName());
                list.add(contact.getPhone());
                list.add(contact.getSex());
                list.add(contact.getBirthday());
                list.add(contact.getArea());
                list.add(contact.getGroup());
                list.add(contact.getRemark());

                // Column width is reset for every cell, so the last record decides it: if an
                // earlier name has 20 characters and the last name has 2, column 1 ends at width
                // 32.
                for (int j = 0; j < list.size(); j++) {
                    String value = list.get(j) == null ? "" : list.get(j);
                    ws.addCell(new Label(j, i + 2, value, dataCell));
                    // The value is the field length plus 30, so a 5-character name gives 35. A
                    // null field is written as an empty cell.
                    ws.setColumnView(j, value.length() + 30);
                }

                // 设置数据行高
                ws.setRowView(i + 2, 550);
            }

            wwb.write();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (wwb != null) {
                try {
                    wwb.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The template workbook is closed after the output workbook, on every path.
            if (wwbFromFile != null) {
                wwbFromFile.close();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Plain holder of eight text fields, any of which may be null; exportContacts writes null
     * fields as empty cells.
     */
    public static class ContactRecord implements Serializable {
        // 头像
        private String avatar;
        // 姓名
        private String name;
        // 手机
        private String phone;
        // 性别
        private String sex;
        // 生日
        private String birthday;
        // 地区
        private String area;
        // 群组
        private String group;
        // 备注
        private String remark;

        /**
         * Arguments come in the same order as the exported columns.
         */
        public ContactRecord(String avatar, String name, String phone, String sex, String birthday, String area, String group, String remark) {
            this.avatar = avatar;
            this.name = name;
            this.phone = phone;
            this.sex = sex;
            this.birthday = birthday;
            this.area = area;
            this.group = group;
            this.remark = remark;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
