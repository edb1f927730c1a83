/*
 * Shared controller helpers: startPage reads paging parameters from the current request and arms
 * PageHelper for the next query, getDataTable wraps that query's list with its total count, and
 * success and toAjax build AjaxResult replies.
 */
package com.prirarix.common.core.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.core.page.TableDataInfo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * web层通用数据处理
 */
public class BaseController
{
    /**
     * 按请求中的 pageNum、pageSize 对紧接着的一条查询分页
     */
    protected void startPage()
    {
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        String pageNum = request.getParameter("pageNum");
        String pageSize = request.getParameter("pageSize");
        // Paging applies only when both parameters are present; otherwise the next query returns
        // all rows. A non-numeric value makes parseInt throw NumberFormatException.
        if (pageNum != null && pageSize != null)
        {
            PageHelper.startPage(Integer.parseInt(pageNum), Integer.parseInt(pageSize));
        }
    }

    protected TableDataInfo getDataTable(List<?> list)
    {
        TableDataInfo rspData = new TableDataInfo();
        rspData.setCode(200);
        rspData.setMsg("查询成功");
        rspData.setRows(list);
        // PageInfo takes the total from a PageHelper Page list; for a plain list it is just the
        // list size, so startPage must run before the query.
        rspData.setTotal(new PageInfo<>(list).getTotal());
        return rspData;
    }

    public AjaxResult success(Object data)
    {
        return AjaxResult.success("操作成功", data);
    }

    protected AjaxResult toAjax(int rows)
    {
        // Any positive affected-row count gives success with code 200; zero or a negative count
        // gives error with code 500.
        return rows > 0 ? AjaxResult.success() : AjaxResult.error();
    }
}
