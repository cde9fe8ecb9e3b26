package com.dalmevio.rentcustomer.newcode.ui.fragment;

/**
 * Describe:搜房
 */
public class FindHouseFragment {
}
