/*
 * Serves admin REST endpoints to manage forwarding address entries. They list, export, read, add,
 * edit and delete through IMfUriService, with no logic of their own. Each endpoint demands a
 * system:mf_uri permission via @PreAuthorize, and export plus the write endpoints are marked with
 * @Log.
 */
package com.prirarix.web.controller.system;

import com.prirarix.common.annotation.Log;
import com.prirarix.common.core.controller.BaseController;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.core.page.TableDataInfo;
import com.prirarix.common.enums.BusinessType;
import com.prirarix.common.utils.poi.ExcelUtil;
import com.prirarix.system.domain.MfUri;
import com.prirarix.system.service.IMfUriService;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 转发地址Controller
 * 
 */
@RestController
@RequestMapping("/system/mf_uri")
public class MfUriController extends BaseController
{
    /**
     * The service that every endpoint delegates to.
     */
    @Autowired
    private IMfUriService mfUriService;

    /**
     * 查询转发地址列表
     */
    @PreAuthorize("@ss.hasPermi('system:mf_uri:list')")
    @GetMapping("/list")
    public TableDataInfo list(MfUri mfUri)
    {
        // startPage() precedes the query and getDataTable() wraps its list, so keep the selection
        // call between the two.
        startPage();
        List<MfUri> list = mfUriService.selectMfUriList(mfUri);
        return getDataTable(list);
    }

    /**
     * 导出转发地址列表
     */
    @PreAuthorize("@ss.hasPermi('system:mf_uri:export')")
    @Log(title = "转发地址", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, MfUri mfUri)
    {
        // The same filter as list, but without startPage(), and the list is handed directly to
        // ExcelUtil.
        List<MfUri> list = mfUriService.selectMfUriList(mfUri);
        ExcelUtil<MfUri> util = new ExcelUtil<MfUri>(MfUri.class);
        // Output goes into the response stream, with the third argument as the title text for
        // exportExcel.
        util.exportExcel(response, list, "转发地址数据");
    }

    /**
     * 获取转发地址详细信息
     */
    @PreAuthorize("@ss.hasPermi('system:mf_uri:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id)
    {
        // The path id is bound as a Long, and the service's answer is wrapped by success().
        return success(mfUriService.selectMfUriById(id));
    }

    /**
     * 新增转发地址
     */
    @PreAuthorize("@ss.hasPermi('system:mf_uri:add')")
    @Log(title = "转发地址", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody MfUri mfUri)
    {
        // The JSON body binds to MfUri, and toAjax() maps the insert's return value to the
        // response.
        return toAjax(mfUriService.insertMfUri(mfUri));
    }

    /**
     * 修改转发地址
     */
    @PreAuthorize("@ss.hasPermi('system:mf_uri:edit')")
    @Log(title = "转发地址", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody MfUri mfUri)
    {
        // The update target comes from the bound object sent with PUT, not from the path.
        return toAjax(mfUriService.updateMfUri(mfUri));
    }

    /**
     * 删除转发地址
     */
    @PreAuthorize("@ss.hasPermi('system:mf_uri:remove')")
    @Log(title = "转发地址", businessType = BusinessType.DELETE)
	@DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable Long[] ids)
    {
        // The ids arrive comma-separated in one segment, so /system/mf_uri/4,9 binds to {4, 9} and
        // goes to one delete call.
        return toAjax(mfUriService.deleteMfUriByIds(ids));
    }
}
