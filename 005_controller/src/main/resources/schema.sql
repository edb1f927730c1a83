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
