/*
 * Fixed lookup tables for paper sizes, media types and print quality options, where each entry
 * pairs a code that callers search by with a command value. Each find method scans its table in
 * order and compares codes ignoring case, returning the first match, or null for a null or unknown
 * code. Entries are shared static objects with public setters, so a change made through a setter
 * is seen by every later lookup.
 */
package app.print.paper;

public class PaperSpec {

    /**
     * PaperSize arguments are the code, command, size as width then height, and margin.
     * findPaperSize matches on the code, so the JIS sizes are found by "B5(JIS)" and "B6(JIS)",
     * not by their command strings.
     */
    static PaperSize[] paperSizes = {
            new PaperSize("A4","A4",new Dimension(8.2666f,11.6916f),new Dimension(0.16f,0.1558f)),
            new PaperSize("A5","A5",new Dimension(5.8267f,8.2677f),new Dimension(0.1401f,0.1574f)),
            new PaperSize("B5","B5",new Dimension(6.9291f,9.8425f),new Dimension(0.1574f,0.1574f)),
            new PaperSize("B6","B6",new Dimension(4.9212f,6.9291f),new Dimension(0.1574f,0.1574f)),
            new PaperSize("B5(JIS)","JISB5",new Dimension(7.1653f,10.1181f),new Dimension(0.1427f,0.1591f)),
            new PaperSize("B6(JIS)","JISB6",new Dimension(5.0393f,7.1653f),new Dimension(0.1574f,0.1574f)),
            new PaperSize("Letter","LETTER",new Dimension(8.5039f,10.9842f),new Dimension(0.1720f,0.1521f)),
            new PaperSize("Legal","LEGAL",new Dimension(8.5f,14.0f),new Dimension(0.1434f,0.1600f)),
            new PaperSize("R3","R3",new Dimension(3.5f,5.0f),new Dimension(0.1574f,0.1574f)),
            new PaperSize("R4","R4",new Dimension(4.0f,6.0f),new Dimension(0.16f,0.16f)),
            new PaperSize("R5","R5",new Dimension(5.013f,7.006f),new Dimension(0.1598f,0.1630f))
    };

    /**
     * MediaType2 takes the code, then the name, then an int command, so the first string here is
     * the value findMediaType matches. Several entries have an empty name.
     */
    public static MediaType2[] mediaTypes = {
            new MediaType2("plain","普通纸", 0xff),
            new MediaType2("Labels","",0xfd),
            new MediaType2("nvelope","",0xf7),
            new MediaType2("glossy_photo","照片纸", 0xdd),
            new MediaType2("matte_photo","喷墨纸",0xdc),
            new MediaType2("hight","",0xed),
            new MediaType2("heavy","",0xee),
    };

    /**
     * Codes are lowercase and commands uppercase, but matching ignores case, so "AUTO" also finds
     * the first entry.
     */
    public static QualityOption[] qualityOptions = {
        new QualityOption("auto","AUTO"),
        new QualityOption("normal","NORMAL"),
        new QualityOption("high","HIGH"),
        new QualityOption("draft","DRAFT")
    };
    /**
     * Entries are found by code; command, size and margin are returned as stored.
     */
    public static class PaperSize{
        //纸张代码
        private String code;
        private String command;
        private Dimension size;
        private Dimension margin;

        PaperSize(String code, String command, Dimension size, Dimension margin) {
            this.code = code;
            this.command = command;
            this.size = size;
            this.margin = margin;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCommand() {
            return command;
        }

        public void setCommand(String command) {
            this.command = command;
        }

        public Dimension getSize() {
            return size;
        }

        public void setSize(Dimension size) {
            this.size = size;
        }

        public Dimension getMargin() {
            return margin;
        }

        public void setMargin(Dimension margin) {
            this.margin = margin;
        }
    }

    public static class MediaType2{
        private String name;
        private String code;
        private int command;

        /**
         * The parameter order (code, name, command) differs from the field order, and each
         * argument is assigned by name.
         */
        MediaType2(String code, String name, int command) {
            this.name = name;
            this.code = code;
            this.command = command;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getCommand() {
            return command;
        }

        public void setCommand2(int command) {
            this.command = command;
        }
    }

    public static class QualityOption{
        private String code;
        private String command;

        QualityOption(String code, String command) {
            this.code = code;
            this.command = command;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCommand() {
            return command;
        }

        public void setCommand(String command) {
            this.command = command;
        }
    }


    /**
     * An exact table code wins first. Otherwise 3R, 4R and 5R in any case are rewritten to R3, R4
     * and R5 and searched again. For example, "4r" misses the first scan, upper-cases to "4R",
     * becomes "R4" and returns the 4.0 by 6.0 entry. Any other unknown code returns null.
     */
    public static PaperSize findPaperSize(String code) {
        if (code == null) return null;
        for (PaperSize m: paperSizes) {
            if (m.code.equalsIgnoreCase(code)) return m;
        }
        String insertCode = null;
        switch (code.toUpperCase()) {
            case "3R": insertCode = "R3"; break;
            case "4R": insertCode = "R4"; break;
            case "5R": insertCode = "R5"; break;
        }
        if (insertCode != null){
            for (PaperSize m : paperSizes) {
                if (m.code.equalsIgnoreCase(insertCode)) return m;
            }
        }
        return null;
    }

    /**
     * "Plain" returns the first entry because the comparison ignores case.
     */
    public static MediaType2 findMediaType(String code) {
        if (code == null) return null;
        for (MediaType2 m: mediaTypes) {
            if (m.code.equalsIgnoreCase(code)) return m;
        }
        return null;
    }

    /**
     * "HIGH" matches the entry whose code is "high".
     */
    public static QualityOption findQualityOption(String code) {
        if (code == null) return null;
        for (QualityOption v: qualityOptions) {
            if (v.code.equalsIgnoreCase(code)) return v;
        }
        return null;
    }

    /**
     * A width and height pair used for both page size and margin, stored as floats with no unit
     * attached in this class.
     */
    public static class Dimension {
        //宽
        private float width;
        //高
        private float height;

        Dimension(float width, float height) {
            this.width = width;
            this.height = height;
        }

        public float getWidth() {
            return width;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float height) {
            this.height = height;
        }
    }

}
