/*
 * Bundles an os type string and six device description strings, all non-null. The class is not
 * final, so subclasses inherit the fields, the final accessors and the null checks. The mask
 * constructor fills in defaults and delegates to the seven-argument constructor, and the
 * no-argument constructor defaults all seven.
 */
package com.ralbelio.duugeandroid.model;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class BaseLoginParam extends BaseModel {
    @NotNull
    private String osType;
    @NotNull
    private String imei;
    @NotNull
    private String board;
    @NotNull
    private String manufacturer;
    @NotNull
    private String model;
    @NotNull
    private String osVer;
    /**
     * Stored as a single string; nothing here parses it.
     */
    @NotNull
    private String metrics;


    /**
     * mask 中置位的参数取默认值
     *
     * @param imei  imei
     * @param board  产品名称
     * @param manufacturer  品牌
     * @param model 型号
     * @param osVer 版本号
     * @param metrics 手机屏幕数据
     */
    public BaseLoginParam(String osType, String imei, String board, String manufacturer, String model, String osVer, String metrics, int mask, DefaultConstructorMarker marker) {

        // Only osType defaults to "2" rather than "". Bits 2 through 64 blank imei, board,
        // manufacturer, model, osVer and metrics in that order. For example mask 126 keeps the
        // given osType and empties the other six.
        this((mask & 1) != 0 ? "2" : osType,
                (mask & 2) != 0 ? "" : imei,
                (mask & 4) != 0 ? "" : board,
                (mask & 8) != 0 ? "" : manufacturer,
                (mask & 16) != 0 ? "" : model,
                (mask & 32) != 0 ? "" : osVer,
                (mask & 64) != 0 ? "" : metrics);
    }
    @NotNull
    public final String getOsType() {
        return this.osType;
    }

    public final void setOsType(@NotNull String osType) {
        Intrinsics.checkParameterIsNotNull(osType, "<set-?>");
        this.osType = osType;
    }

    @NotNull
    public final String getImei() {
        return this.imei;
    }

    /**
     * Like every setter here, it throws on null but accepts an empty string.
     */
    public final void setImei(@NotNull String imei) {
        Intrinsics.checkParameterIsNotNull(imei, "<set-?>");
        this.imei = imei;
    }

    @NotNull
    public final String getBoard() {
        return this.board;
    }

    public final void setBoard(@NotNull String board) {
        Intrinsics.checkParameterIsNotNull(board, "<set-?>");
        this.board = board;
    }

    @NotNull
    public final String getManufacturer() {
        return this.manufacturer;
    }

    public final void setManufacturer(@NotNull String manufacturer) {
        Intrinsics.checkParameterIsNotNull(manufacturer, "<set-?>");
        this.manufacturer = manufacturer;
    }

    @NotNull
    public final String getModel() {
        return this.model;
    }

    public final void setModel(@NotNull String model) {
        Intrinsics.checkParameterIsNotNull(model, "<set-?>");
        this.model = model;
    }

    @NotNull
    public final String getOsVer() {
        return this.osVer;
    }

    public final void setOsVer(@NotNull String osVer) {
        Intrinsics.checkParameterIsNotNull(osVer, "<set-?>");
        this.osVer = osVer;
    }

    @NotNull
    public final String getMetrics() {
        return this.metrics;
    }

    public final void setMetrics(@NotNull String metrics) {
        Intrinsics.checkParameterIsNotNull(metrics, "<set-?>");
        this.metrics = metrics;
    }


    public BaseLoginParam(@NotNull String osType, @NotNull String imei, @NotNull String board,
                          @NotNull String manufacturer, @NotNull String model, @NotNull String osVer, @NotNull String metrics) {
        super();

        // All seven are checked before any field is assigned, so one null stops construction
        // before the object is filled.
        Intrinsics.checkParameterIsNotNull(osType, "osType");
        Intrinsics.checkParameterIsNotNull(imei, "imei");
        Intrinsics.checkParameterIsNotNull(board, "board");
        Intrinsics.checkParameterIsNotNull(manufacturer, "manufacturer");
        Intrinsics.checkParameterIsNotNull(model, "model");
        Intrinsics.checkParameterIsNotNull(osVer, "osVer");
        Intrinsics.checkParameterIsNotNull(metrics, "metrics");

        this.osType = osType;
        this.imei = imei;
        this.board = board;
        this.manufacturer = manufacturer;
        this.model = model;
        this.osVer = osVer;
        this.metrics = metrics;
    }
    public BaseLoginParam() {

        // Mask 127 sets all seven bits, so osType becomes "2" and the other six fields become "";
        // the nulls passed in are discarded.
        this(null, null, null, null, null, null, null, 127, null);

    }

}
