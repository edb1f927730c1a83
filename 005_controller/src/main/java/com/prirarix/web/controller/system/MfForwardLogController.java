/*
 * Exposes admin REST endpoints to list, export, read, add, edit and delete forward log records.
 * Each endpoint is a thin pass-through to IMfForwardLogService. Every endpoint is guarded by
 * @PreAuthorize with its own permission under system:mf_forward_log. Export and the three write
 * endpoints are also tagged with @Log.
 */
package com.prirarix.web.controller.system;

import com.prirarix.common.annotation.Log;
import com.prirarix.common.core.controller.BaseController;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.core.page.TableDataInfo;
import com.prirarix.common.enums.BusinessType;
import com.prirarix.common.utils.poi.ExcelUtil;
import com.prirarix.system.domain.MfForwardLog;
import com.prirarix.system.service.IMfForwardLogService;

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
 * 转发日志Controller
 *
 */
@RestController
@RequestMapping("/system/mf_forward_log")
public class MfForwardLogController extends BaseController {
    /**
     * The single service used by every endpoint; the controller holds no other state.
     */
    @Autowired
    private IMfForwardLogService mfForwardLogService;

    /**
     * 查询转发日志列表
     */
    @PreAuthorize("@ss.hasPermi('system:mf_forward_log:list')")
    @GetMapping("/list")
    public TableDataInfo list(MfForwardLog mfForwardLog) {
        // startPage() is called right before the query, and getDataTable() wraps the returned
        // list; both come from the base controller, so keep the query between them.
        startPage();
        List<MfForwardLog> list = mfForwardLogService.selectMfForwardLogList(mfForwardLog);
        return getDataTable(list);
    }

    /**
     * 导出转发日志列表
     */
    @PreAuthorize("@ss.hasPermi('system:mf_forward_log:export')")
    @Log(title = "转发日志", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, MfForwardLog mfForwardLog) {
        // This runs the same filtered query as list, but with no startPage() call first, and the
        // list goes straight to ExcelUtil.
        List<MfForwardLog> list = mfForwardLogService.selectMfForwardLogList(mfForwardLog);
        ExcelUtil<MfForwardLog> util = new ExcelUtil<MfForwardLog>(MfForwardLog.class);
        // The rows are written into the HTTP response rather than returned, which is why the
        // method is void.
        util.exportExcel(response, list, "转发日志数据");
    }

    /**
     * 获取转发日志详细信息
     */
    @PreAuthorize("@ss.hasPermi('system:mf_forward_log:query')")
    @GetMapping("/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id) {
        // The id is bound from the path as a Long, and whatever the service returns is wrapped by
        // success().
        return success(mfForwardLogService.selectMfForwardLogById(id));
    }

    /**
     * 新增转发日志
     */
    @PreAuthorize("@ss.hasPermi('system:mf_forward_log:add')")
    @Log(title = "转发日志", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody MfForwardLog mfForwardLog) {
        // The JSON body is bound to MfForwardLog, and toAjax() turns the service's return value
        // into the response.
        return toAjax(mfForwardLogService.insertMfForwardLog(mfForwardLog));
    }

    /**
     * 修改转发日志
     */
    @PreAuthorize("@ss.hasPermi('system:mf_forward_log:edit')")
    @Log(title = "转发日志", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody MfForwardLog mfForwardLog) {
        // This works like add but uses PUT and updateMfForwardLog; which record changes is decided
        // by the bound object, not by the path.
        return toAjax(mfForwardLogService.updateMfForwardLog(mfForwardLog));
    }

    /**
     * 删除转发日志
     */
    @PreAuthorize("@ss.hasPermi('system:mf_forward_log:remove')")
    @Log(title = "转发日志", businessType = BusinessType.DELETE)
    @DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable Long[] ids) {
        // The path segment holds comma-separated ids, so /system/mf_forward_log/3,5 binds to {3,
        // 5}, and all of them go to one service call.
        return toAjax(mfForwardLogService.deleteMfForwardLogByIds(ids));
    }
}
