/*
 * Mutable, serializable data holder for one task's fields, filled and read through plain setters
 * and getters with no checks or defaults. equals, hashCode and canEqual together give it value
 * semantics, so two separately built instances with the same field values count as the same task
 * in comparisons and hash-based collections. Since every setter changes what equals and hashCode
 * see, an instance should not be mutated while it sits in a HashSet or serves as a HashMap key, or
 * lookups will miss it.
 */
package com.prirarix.common.yimo;

import java.io.Serializable;
import java.util.Objects;

/**
 * 任务相关VO
 */
public class YiMoTaskInfoBo implements Serializable {
    /**
     * All numeric fields are Integer wrappers, so an unset field stays null, and equals treats
     * null and 0 as different values, e.g. ask null versus ask 0 makes two tasks unequal.
     */
    private Integer ask;
    private Integer type;
    private Integer takenum;
    private Integer takeShelf;
    private Integer putnum;
    /**
     * 放货到哪个shelfId上
     */
    private Integer putShelf;
    private Integer takeMachineNum;
    private Integer putMachineNum;
    private Integer takeMachineAngle;
    private Integer putMachineAngle;
    /**
     * 任务状态
     */
    private Integer finish;
    private Integer over;
    /**
     * Compared with String.equals, so the match is exact and case-sensitive: "A1" and "a1" make
     * two otherwise identical tasks unequal.
     */
    private String barcode;

    public Integer getAsk() {
        return ask;
    }

    public Integer getType() {
        return type;
    }

    public Integer getTakenum() {
        return takenum;
    }

    public Integer getTakeShelf() {
        return takeShelf;
    }

    public Integer getPutnum() {
        return putnum;
    }

    public Integer getPutShelf() {
        return putShelf;
    }

    public Integer getTakeMachineNum() {
        return takeMachineNum;
    }

    public Integer getPutMachineNum() {
        return putMachineNum;
    }

    public Integer getTakeMachineAngle() {
        return takeMachineAngle;
    }

    public Integer getPutMachineAngle() {
        return putMachineAngle;
    }

    public Integer getFinish() {
        return finish;
    }

    public Integer getOver() {
        return over;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setAsk(Integer ask) {
        this.ask = ask;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setTakenum(Integer takenum) {
        this.takenum = takenum;
    }

    public void setTakeShelf(Integer takeShelf) {
        this.takeShelf = takeShelf;
    }

    public void setPutnum(Integer putnum) {
        this.putnum = putnum;
    }

    public void setPutShelf(Integer putShelf) {
        this.putShelf = putShelf;
    }

    public void setTakeMachineNum(Integer takeMachineNum) {
        this.takeMachineNum = takeMachineNum;
    }

    public void setPutMachineNum(Integer putMachineNum) {
        this.putMachineNum = putMachineNum;
    }

    public void setTakeMachineAngle(Integer takeMachineAngle) {
        this.takeMachineAngle = takeMachineAngle;
    }

    public void setPutMachineAngle(Integer putMachineAngle) {
        this.putMachineAngle = putMachineAngle;
    }

    public void setFinish(Integer finish) {
        this.finish = finish;
    }

    public void setOver(Integer over) {
        this.over = over;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }


    /**
     * Two tasks are equal only when all thirteen fields match, and null matches only null; hashCode
     * below hashes the same fields, so equal tasks hash alike.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: the same reference is equal without comparing any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here rather than throwing.
        if (!(o instanceof YiMoTaskInfoBo)) return false;
        final YiMoTaskInfoBo other = (YiMoTaskInfoBo) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to reject plain instances of this class.
        if (!other.canEqual(this)) return false;
        final Object this$ask = this.getAsk();
        final Object other$ask = other.getAsk();
        // Null-safe comparison used for every field: two nulls match, one null against a value
        // fails, otherwise Integer.equals compares by value, so two distinct Integer objects
        // holding 500 still match.
        if (this$ask == null ? other$ask != null : !this$ask.equals(other$ask)) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$takenum = this.getTakenum();
        final Object other$takenum = other.getTakenum();
        if (this$takenum == null ? other$takenum != null : !this$takenum.equals(other$takenum)) return false;
        final Object this$takeShelf = this.getTakeShelf();
        final Object other$takeShelf = other.getTakeShelf();
        if (this$takeShelf == null ? other$takeShelf != null : !this$takeShelf.equals(other$takeShelf)) return false;
        final Object this$putnum = this.getPutnum();
        final Object other$putnum = other.getPutnum();
        if (this$putnum == null ? other$putnum != null : !this$putnum.equals(other$putnum)) return false;
        final Object this$putShelf = this.getPutShelf();
        final Object other$putShelf = other.getPutShelf();
        if (this$putShelf == null ? other$putShelf != null : !this$putShelf.equals(other$putShelf)) return false;
        final Object this$takeMachineNum = this.getTakeMachineNum();
        final Object other$takeMachineNum = other.getTakeMachineNum();
        if (this$takeMachineNum == null ? other$takeMachineNum != null : !this$takeMachineNum.equals(other$takeMachineNum))
            return false;
        final Object this$putMachineNum = this.getPutMachineNum();
        final Object other$putMachineNum = other.getPutMachineNum();
        if (this$putMachineNum == null ? other$putMachineNum != null : !this$putMachineNum.equals(other$putMachineNum))
            return false;
        final Object this$takeMachineAngle = this.getTakeMachineAngle();
        final Object other$takeMachineAngle = other.getTakeMachineAngle();
        if (this$takeMachineAngle == null ? other$takeMachineAngle != null : !this$takeMachineAngle.equals(other$takeMachineAngle))
            return false;
        final Object this$putMachineAngle = this.getPutMachineAngle();
        final Object other$putMachineAngle = other.getPutMachineAngle();
        if (this$putMachineAngle == null ? other$putMachineAngle != null : !this$putMachineAngle.equals(other$putMachineAngle))
            return false;
        final Object this$finish = this.getFinish();
        final Object other$finish = other.getFinish();
        if (this$finish == null ? other$finish != null : !this$finish.equals(other$finish)) return false;
        final Object this$over = this.getOver();
        final Object other$over = other.getOver();
        if (this$over == null ? other$over != null : !this$over.equals(other$over)) return false;
        final Object this$barcode = this.getBarcode();
        final Object other$barcode = other.getBarcode();
        if (this$barcode == null ? other$barcode != null : !this$barcode.equals(other$barcode)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Objects.hash combines the thirteen values in a fixed order and hashes a null field as 0,
        // so swapping values between fields, such as takenum 1 and putnum 2 versus takenum 2 and
        // putnum 1, usually gives a different hash.
        return Objects.hash(getAsk(), getType(), getTakenum(), getTakeShelf(), getPutnum(), getPutShelf(), getTakeMachineNum(),
                getPutMachineNum(), getTakeMachineAngle(), getPutMachineAngle(), getFinish(), getOver(), getBarcode());
    }

    /**
     * A subclass that adds fields should override this to test for its own type, so its instances
     * and plain instances never compare equal in either direction.
     */
    protected boolean canEqual(Object other) {
        return other instanceof YiMoTaskInfoBo;
    }
}
