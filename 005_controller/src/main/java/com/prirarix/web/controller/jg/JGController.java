/*
 * Forwards HTTP requests under four path prefixes to a forwarding service, keyed by a system code
 * taken from the path. forwardV3 and schedule both strip the matched prefix with extractUri and
 * read the raw body with readBody. They then pass the method, content type, system code, remaining
 * path and body to IForwardMessage. forwardV3 also passes the request parameters and returns the
 * service's result, while schedule returns success without reading a result.
 */
package com.prirarix.web.controller.jg;

import com.alibaba.fastjson2.JSONObject;
import com.prirarix.common.core.controller.BaseController;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.system.service.IForwardMessage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.util.AntPathMatcher;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.HandlerMapping;

/**
 * All four prefixes reach the same handlers, and the prefix never reaches the service, because
 * extractUri drops it together with the system code segment.
 */
@RestController
@RequestMapping({"jg", "mf","jz","ycxk"})
public class JGController extends BaseController {


    // One injected service instance is used by all three handlers.
    @Resource
    IForwardMessage forwardMessage;

    /**
     * 转发服务
     */
    @Deprecated
    @PostMapping("t/{sysCode}/{sysUri}")
    public Object forward(@RequestBody JSONObject input,
                          @PathVariable("sysCode") String sysCode,
                          @PathVariable("sysUri") String sysUri) {

        // Only POST with a JSON body reaches here, and sysUri matches a single path segment, so a
        // nested path such as a/b cannot be forwarded through this route.
        return forwardMessage.forward(sysCode, sysUri, input);
    }


    /**
     * 转发服务
     * 支持：GET PUT POST DELETE
     * 支持转发 json key-value  文件的处理没有
     */
    @RequestMapping("/{sysCode}/**")
    public Object forwardV3(@PathVariable("sysCode") String sysCode,
                            HttpServletRequest request) throws IOException {

        // request 中去掉匹配前缀后的路径
        final String sysUri = extractUri(request);

        // 请求体与 key：value 参数一并转发
        return forwardMessage.forward(request.getMethod(),request.getContentType(), sysCode, sysUri, readBody(request),
                request.getParameterMap());
    }

    /**
     * 从request 中获取请求路径 全路径中去掉匹配模式的前缀部分 /mf/{sysCode}/
     * @param request
     * @return 去掉前缀后的路径
     */
    private static String extractUri(HttpServletRequest request) {
        // Both attributes are set by Spring's handler mapping once the request has matched one of
        // this controller's patterns.
        final String fullPath = (String) request.getAttribute(HandlerMapping.PATH_WITHIN_HANDLER_MAPPING_ATTRIBUTE);
        final String bestMatchPattern = (String) request.getAttribute(HandlerMapping.BEST_MATCHING_PATTERN_ATTRIBUTE);
        return new AntPathMatcher().extractPathWithinPattern(bestMatchPattern, fullPath);
    }

    private String readBody(HttpServletRequest request) {
        StringBuilder data = new StringBuilder();
        String line = null;
        try {
            // The reader decodes with the request's character encoding and is consumed here, so
            // the body cannot be read again later in the same request.
            BufferedReader reader = request.getReader();
            // readLine drops line breaks, so the lines are joined again with "\n".
            String separator = "";
            while (null != (line = reader.readLine())) {
                data.append(separator).append(line);
                separator = "\n";
            }
        } catch (IOException e) {
            // A failed read fails the request rather than forwarding a null body.
            throw new UncheckedIOException(e);
        }
        // An empty body gives an empty string, and a trailing line break is lost: a body of a\nb\n
        // comes back as a\nb.
        return data.toString();
    }

    /**
     * 异步转发
     */
    @RequestMapping("schedule/{sysCode}/**")
    public AjaxResult schedule(@PathVariable("sysCode") String sysCode,HttpServletRequest request){
        // Success is returned as soon as scheduleForward returns; its outcome is not read, and
        // unlike forwardV3 the request parameters are not passed on.
        forwardMessage.scheduleForward(request.getMethod(),request.getContentType(),sysCode,extractUri(request),readBody(request));
        return AjaxResult.success();
    }
}
