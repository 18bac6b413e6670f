// Stand-in for the JiGuang JG-SSP ad SDK (cn.jiguang.jgssp.ad.entity.ADJgAdSize): an ad size in dp.
package cn.jiguang.jgssp.ad.entity;

public class ADJgAdSize {
    private final int width;
    private final int height;

    public ADJgAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
