package app.theme;

/**
 * Error codes of the printer's local HTTP service, each a number and a description.
 */
public enum ExceptionCode {
    DATA_SYNTAX_EXCEPTON(1001, "数据解析错误");

    private final int no;
    private final String des;

    ExceptionCode(int no, String des) {
        this.no = no;
        this.des = des;
    }

    public int getNo() {
        return no;
    }

    public String getDes() {
        return des;
    }
}
