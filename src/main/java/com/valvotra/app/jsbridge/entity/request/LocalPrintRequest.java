/*
 * Bundles the options of a local print job: which files, which printer address and protocol, the
 * page range, and the paper, color, duplex, resolution, borderless and copy settings. Field
 * initializers act as defaults, so a request that sets only file_paths and ip_address asks for one
 * black-and-white copy of whole pages on plain A4 paper, single-sided, at 600 dpi, in normal
 * quality with borders, over protocol 0.
 */
package com.valvotra.app.jsbridge.entity.request;

import java.util.List;

/**
 * description:打印机请求对象
 */
public class LocalPrintRequest extends BaseSDKRequest {
    /**
     * 打印文件的本地路径
     */
    private List<String> file_paths;
    /**
     * 指定打印机 IP
     */
    private String ip_address;
    /**
     * 0 ipp, 1 raw
     */
    private int protocol_type = 0;

    /**
     * 0 用纸的短边为准，1 用纸的长边为准，2 文档方向为准
     */
    private int print_direction = 2;
    /**
     * 从哪页开始打印
     */
    private int print_start_page = 1;
    /**
     * 到哪页结束打印
     */
    private int print_end_page = 1;
    /**
     * 纸张类型，默认 plain
     */
    private String paper_type = "plain";
    /**
     * 纸张尺寸，默认 A4
     */
    private String paper_size = "A4";
    /**
     * 打印颜色，color 彩色，black 黑白
     */
    private String print_color = "black";
    /**
     * 是否整页打印，false 自定义范围打印，true 整页打印
     */
    private boolean print_whole = true;
    /**
     * 双面打印，0 单面， 1 双面向长边折叠，2 双面向短边折叠
     */
    private int duplex_mode = 0;
    /**
     * 打印dpi，默认 600
     */
    private int print_dpi = 600;
    /**
     * 打印精度，默认 normal
     */
    private String print_quality = "normal";
    /**
     * 是否无白边，默认 false
     */
    private boolean is_borderless = false;
    /**
     * 打印份数，默认 1 份
     */
    private int copies = 1;

    /**
     * Returns the stored list itself, not a copy, so later changes made through it show in the
     * request; it is null until set.
     */
    public List<String> getFile_paths() {
        return file_paths;
    }

    public void setFile_paths(List<String> file_paths) {
        this.file_paths = file_paths;
    }

    /**
     * No default, so this is null until set.
     */
    public String getIp_address() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public int getPrint_direction() {
        return print_direction;
    }

    public void setPrint_direction(int print_direction) {
        this.print_direction = print_direction;
    }

    /**
     * Both range bounds default to 1, so with print_whole false and no range given the range is
     * page 1 to page 1. The setters store any value, so a start after the end or a zero page is
     * not rejected here.
     */
    public int getPrint_start_page() {
        return print_start_page;
    }

    public void setPrint_start_page(int print_start_page) {
        this.print_start_page = print_start_page;
    }

    public int getPrint_end_page() {
        return print_end_page;
    }

    public void setPrint_end_page(int print_end_page) {
        this.print_end_page = print_end_page;
    }

    public String getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }

    public String getPaper_size() {
        return paper_size;
    }

    public void setPaper_size(String paper_size) {
        this.paper_size = paper_size;
    }

    public String getPrint_color() {
        return print_color;
    }

    public void setPrint_color(String print_color) {
        this.print_color = print_color;
    }

    /**
     * Boolean getters use the is prefix, so bean naming reads this property as print_whole.
     */
    public boolean isPrint_whole() {
        return print_whole;
    }

    public void setPrint_whole(boolean print_whole) {
        this.print_whole = print_whole;
    }

    public int getDuplex_mode() {
        return duplex_mode;
    }

    public void setDuplex_mode(int duplex_mode) {
        this.duplex_mode = duplex_mode;
    }

    public int getPrint_dpi() {
        return print_dpi;
    }

    public void setPrint_dpi(int print_dpi) {
        this.print_dpi = print_dpi;
    }

    public String getPrint_quality() {
        return print_quality;
    }

    public void setPrint_quality(String print_quality) {
        this.print_quality = print_quality;
    }

    /**
     * Bean naming turns isIs_borderless and setIs_borderless into the property is_borderless,
     * which matches the field's snake_case key.
     */
    public boolean isIs_borderless() {
        return is_borderless;
    }

    public void setIs_borderless(boolean is_borderless) {
        this.is_borderless = is_borderless;
    }

    /**
     * Stored as given; this class does not refuse a zero or negative count.
     */
    public int getCopies() {
        return copies;
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }

    public int getProtocol_type() {
        return protocol_type;
    }

    public void setProtocol_type(int protocol_type) {
        this.protocol_type = protocol_type;
    }
}
