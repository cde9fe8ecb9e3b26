/*
 * Carries the result of a mortgage calculation between Android components via Parcelable. It holds
 * the loan total, the repayment period, the total interest, the total repayment and the per-month
 * payments. The array length is kept in a separate field so the reading side can size its array
 * before filling it.
 */
package com.dalmevio.rentcustomer.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 房贷计算器结果实体
 * 
 */
@SuppressLint("ParcelCreator")
public class CalculatorResultEntity implements Parcelable {
    /**
     * 贷款总额
     */
    private double total;
    /**
     * 还款月数
     */
    private String proied;
    /**
     * 利息总额
     */
    private double interest;
    /**
     * 还款总额
     */
    private double totalResult;

    /**
     * 每月还款金额
     */
    private double[] monthPays;
    /**
     * 每月还款金额数组的长度
     */
    private int monthPayLength;

    public CalculatorResultEntity( ) {
    }

    public double getTotal( ) {
        return total;
    }

    public void setTotal(double total ) {
        this.total = total;
    }

    public String getProied( ) {
        return proied;
    }

    public void setProied(String proied ) {
        this.proied = proied;
    }

    public double getInterest( ) {
        return interest;
    }

    public void setInterest(double interest ) {
        this.interest = interest;
    }

    public double getTotalResult( ) {
        return totalResult;
    }

    public void setTotalResult(double totalResult ) {
        this.totalResult = totalResult;
    }

    public double[] getMonthPays( ) {
        return monthPays;
    }

    /**
     * Also records the length; passing null throws NullPointerException because length is read at
     * once.
     */
    public void setMonthPays(double[] monthPays ) {
        this.monthPays = monthPays;
        this.monthPayLength = monthPays.length;
    }

    @Override
    public int describeContents( ) {
        return 0;
    }

    /**
     * The write order must match createFromParcel exactly: total, proied, interest, totalResult,
     * length, then the array. Swapping any two makes the reader load values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags ) {
        dest.writeDouble(total);
        dest.writeString(proied);
        dest.writeDouble(interest);
        dest.writeDouble(totalResult);
        dest.writeInt(monthPayLength);
        dest.writeDoubleArray(monthPays);
    }

    public static final Parcelable.Creator<CalculatorResultEntity> CREATOR =
        new Parcelable.Creator<CalculatorResultEntity>( ) {

            @Override
            public CalculatorResultEntity createFromParcel(Parcel source ) {
                CalculatorResultEntity result = new CalculatorResultEntity();
                result.setTotal(source.readDouble());
                result.setProied(source.readString());
                result.setInterest(source.readDouble());
                result.setTotalResult(source.readDouble());
                // The length is read first to pre-size the array, because readDoubleArray fills an
                // existing array of that size. For example, 240 months gives a double[240].
                double[] monthpays = new double[source.readInt()];
                source.readDoubleArray(monthpays);
                result.setMonthPays(monthpays);
                return result;
            }

            @Override
            public CalculatorResultEntity[] newArray(int size ) {
                return new CalculatorResultEntity[size];
            }
        };

}
