package httperror;

/**
 * Error codes of requests to the local printer and other devices: a number and its description.
 */
public enum NetErrorCode {
    REQUEST_ERROR(3001, "网络请求失败");

    private final int no;
    private final String des;

    NetErrorCode(int no, String des) {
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
