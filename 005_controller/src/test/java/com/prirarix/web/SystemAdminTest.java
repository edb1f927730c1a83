/*
 * Tests the admin endpoints under /system for three tables. One shared routine adds, pages, reads,
 * edits, exports and deletes rows tagged with sys_code 'crud'. Each table test passes the row to
 * add, the field to edit and a header the export must carry. Requests in that routine go through
 * admin(), while the permission test signs in as a user it adds to the in-memory user store.
 */
package com.prirarix.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.prirarix.StandInTest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.provisioning.InMemoryUserDetailsManager;

class SystemAdminTest extends StandInTest {
    /**
     * This is the user store of the running context, so a user created here stays for later tests.
     */
    @Autowired
    InMemoryUserDetailsManager users;

    @Test
    void forwardSystems() throws IOException {
        crud("mf_sys", JSONObject.of("sysCode", "crud", "sysName", "A"), "sysName", "系统名称");
    }

    @Test
    void forwardAddresses() throws IOException {
        crud("mf_uri", JSONObject.of("sysCode", "crud", "uri", "http://127.0.0.1:1/a"), "uri", "地址");
    }

    @Test
    void forwardLog() throws IOException {
        crud("mf_forward_log", JSONObject.of("sysCode", "crud", "method", "GET", "uri", "http://127.0.0.1:1/a",
                "requestBody", "{}", "responseBody", "ok"), "responseBody", "应答");
    }

    /** Adds three rows, lists a page of two, gets, edits, exports and removes them. */
    private void crud(String table, JSONObject row, String edited, String header) throws IOException {
        String base = "/system/" + table;
        // Clears rows from earlier runs so the counts below start from zero.
        jdbc.update("delete from " + table + " where sys_code = 'crud'");
        for (int i = 0; i < 3; i++) {
            assertEquals(200, admin().postForObject(base, row, JSONObject.class).getIntValue("code"));
        }
        // A page of size 2 over 3 rows: total reports all 3 while rows holds only 2.
        JSONObject page = admin().getForObject(base + "/list?sysCode=crud&pageNum=1&pageSize=2", JSONObject.class);
        assertEquals(3, page.getIntValue("total"));
        JSONArray rows = page.getJSONArray("rows");
        assertEquals(2, rows.size());
        // Ids are read straight from the table, since the page shows only two of the three rows.
        List<Long> ids = new ArrayList<>(jdbc.queryForList("select id from " + table + " where sys_code = 'crud'", Long.class));

        JSONObject one = admin().getForObject(base + "/" + ids.get(0), JSONObject.class).getJSONObject("data");
        assertEquals("crud", one.getString("sysCode"));
        one.put(edited, "edited");
        // The PUT sends back the full row fetched above with one field changed.
        admin().exchange(base, HttpMethod.PUT, new HttpEntity<>(one), JSONObject.class);
        assertEquals("edited", admin().getForObject(base + "/" + ids.get(0), JSONObject.class)
                .getJSONObject("data").getString(edited));

        byte[] xlsx = admin().postForObject(base + "/export?sysCode=crud", null, byte[].class);
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            Sheet sheet = wb.getSheetAt(0);
            // getLastRowNum is zero-based, so a header in row 0 and three data rows give 3.
            assertEquals(3, sheet.getLastRowNum());
            assertEquals(true, sheet.getRow(0).cellIterator().hasNext());
            boolean found = false;
            // The header may sit in any column, so every cell of the first row is compared.
            for (int i = 0; i < sheet.getRow(0).getLastCellNum(); i++) {
                found |= header.equals(sheet.getRow(0).getCell(i).getStringCellValue());
            }
            assertEquals(true, found);
        }

        // All three ids go in one request, joined by commas.
        admin().delete(base + "/" + ids.get(0) + "," + ids.get(1) + "," + ids.get(2));
        assertEquals(0, jdbc.queryForObject("select count(*) from " + table + " where sys_code = 'crud'", Integer.class));
    }

    @Test
    void needsSignInAndPermission() {
        // Without credentials the request is refused with 401 before any permission check.
        assertEquals(401, http.getForEntity("/system/mf_sys/list", String.class).getStatusCodeValue());
        // createUser fails for a name the store already holds, and the store outlives a single
        // test.
        if (!users.userExists("viewer")) {
            users.createUser(User.withUsername("viewer").password("{noop}viewer").authorities("system:mf_sys:list").build());
        }
        assertEquals(200, http.withBasicAuth("viewer", "viewer").getForEntity("/system/mf_sys/list", String.class).getStatusCodeValue());
        // The user holds only the mf_sys list authority, so the mf_uri list answers 403.
        assertEquals(403, http.withBasicAuth("viewer", "viewer").getForEntity("/system/mf_uri/list", String.class).getStatusCodeValue());
    }
}
