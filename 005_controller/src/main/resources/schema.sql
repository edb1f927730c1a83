-- Schema of the message-forwarding service, created at start (spring.sql.init).

-- every message is stored here before it is forwarded
CREATE TABLE IF NOT EXISTS forward_message (
    id               BIGINT AUTO_INCREMENT PRIMARY KEY,
    uuid             VARCHAR(64),
    send_plt_name    VARCHAR(64),
    receive_plt_name VARCHAR(64),
    path             VARCHAR(255),
    type             VARCHAR(64),
    body             LONGTEXT,
    state            INT,
    remark           VARCHAR(500),
    create_time      DATETIME,
    update_time      DATETIME,
    KEY idx_forward_message_uuid (uuid)
) DEFAULT CHARSET = utf8mb4;

-- systems requests are forwarded to, their addresses, and the log of forwards
CREATE TABLE IF NOT EXISTS mf_sys (
    id       BIGINT AUTO_INCREMENT PRIMARY KEY,
    sys_code VARCHAR(64) NOT NULL,
    sys_name VARCHAR(128)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS mf_uri (
    id       BIGINT AUTO_INCREMENT PRIMARY KEY,
    sys_code VARCHAR(64) NOT NULL,
    uri      VARCHAR(500)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS mf_forward_log (
    id            BIGINT AUTO_INCREMENT PRIMARY KEY,
    sys_code      VARCHAR(64),
    method        VARCHAR(16),
    uri           VARCHAR(1000),
    request_body  LONGTEXT,
    response_body LONGTEXT,
    create_time   DATETIME
) DEFAULT CHARSET = utf8mb4;

-- dictionary values (dict_type order_fstock_id: the K3Cloud stock ids the order pulls filter on)
CREATE TABLE IF NOT EXISTS sys_dict_data (
    id         BIGINT AUTO_INCREMENT PRIMARY KEY,
    dict_type  VARCHAR(100) NOT NULL,
    dict_value VARCHAR(100) NOT NULL,
    UNIQUE KEY uk_sys_dict_data (dict_type, dict_value)
) DEFAULT CHARSET = utf8mb4;

INSERT IGNORE INTO sys_dict_data (dict_type, dict_value) VALUES
    ('order_fstock_id', '177127'), ('order_fstock_id', '177128'),
    ('order_fstock_id', '177129'), ('order_fstock_id', '177132');
