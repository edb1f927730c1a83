/*
 * Provides admin REST endpoints to manage the system entries that forwarding targets. They cover
 * listing, export, reading, adding, editing and deleting, and each delegates directly to
 * IMfSysService. Every endpoint needs its own system:mf_sys permission through @PreAuthorize, and
 * export and the write endpoints carry @Log.
 */
package com.prirarix.web.controller.system;

import com.prirarix.common.annotation.Log;
import com.prirarix.common.core.controller.BaseController;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.core.page.TableDataInfo;
import com.prirarix.common.enums.BusinessType;
import com.prirarix.common.utils.poi.ExcelUtil;
import com.prirarix.system.domain.MfSys;
import com.prirarix.system.service.IMfSysService;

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
 * 转发的系统名Controller
 * 
 */
@RestController
@RequestMapping("/system/mf_sys")
public class MfSysController extends BaseController
{
    /**
     * The only collaborator; every endpoint calls straight through to it.
     */
    @Autowired
    private IMfSysService mfSysService;

    /**
     * 查询转发的系统名列表
     */
    @PreAuthorize("@ss.hasPermi('system:mf_sys:list')")
    @GetMapping("/list")
    public TableDataInfo list(MfSys mfSys)
    {
        // The query must stay between startPage() and getDataTable(), the base controller's pair
        // of calls that frames list results.
        startPage();
        List<MfSys> list = mfSysService.selectMfSysList(mfSys);
        return getDataTable(list);
    }

    /**
     * 导出转发的系统名列表
     */
    @PreAuthorize("@ss.hasPermi('system:mf_sys:export')")
    @Log(title = "转发的系统名", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, MfSys mfSys)
    {
        // Export reuses the list filter but skips startPage(), so its rows are not framed the way
        // list results are.
        List<MfSys> list = mfSysService.selectMfSysList(mfSys);
        ExcelUtil<MfSys> util = new ExcelUtil<MfSys>(MfSys.class);
        // The rows are written into the response, and the third argument is the title text handed
        // to exportExcel.
        util.exportExcel(response, list, "转发的系统名数据");
    }

    /**
     * 获取转发的系统名详细信息
     */
    @PreAuthorize("@ss.hasPermi('system:mf_sys:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id)
    {
        // A Long id from the path; the service result is wrapped by success() whatever it holds.
        return success(mfSysService.selectMfSysById(id));
    }

    /**
     * 新增转发的系统名
     */
    @PreAuthorize("@ss.hasPermi('system:mf_sys:add')")
    @Log(title = "转发的系统名", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody MfSys mfSys)
    {
        // The request body is bound to MfSys, and toAjax() converts the insert result into the
        // reply.
        return toAjax(mfSysService.insertMfSys(mfSys));
    }

    /**
     * 修改转发的系统名
     */
    @PreAuthorize("@ss.hasPermi('system:mf_sys:edit')")
    @Log(title = "转发的系统名", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody MfSys mfSys)
    {
        // PUT with the full object; the bound fields, not the path, decide which entry is updated.
        return toAjax(mfSysService.updateMfSys(mfSys));
    }

    /**
     * 删除转发的系统名
     */
    @PreAuthorize("@ss.hasPermi('system:mf_sys:remove')")
    @Log(title = "转发的系统名", businessType = BusinessType.DELETE)
	@DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable Long[] ids)
    {
        // Comma-separated ids in one segment bind to a Long array, for example /system/mf_sys/1,2
        // gives {1, 2}, which is deleted in a single call.
        return toAjax(mfSysService.deleteMfSysByIds(ids));
    }
}
