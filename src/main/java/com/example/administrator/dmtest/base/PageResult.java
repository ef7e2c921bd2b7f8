package com.example.administrator.dmtest.base;

import java.util.List;

/**
 * Response envelope of a list. Screens compare totalPage with the page they asked for.
 */
public class PageResult<T> extends BaseResult<List<T>> {
    public int totalPage;
}
