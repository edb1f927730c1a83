#!/usr/bin/env bash
# Creates the service's database and its user in the local MariaDB (run as root).
set -euo pipefail
mysql -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS messageforward DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'messageforward'@'localhost' IDENTIFIED BY 'messageforward';
CREATE USER IF NOT EXISTS 'messageforward'@'127.0.0.1' IDENTIFIED BY 'messageforward';
GRANT ALL PRIVILEGES ON messageforward.* TO 'messageforward'@'localhost';
GRANT ALL PRIVILEGES ON messageforward.* TO 'messageforward'@'127.0.0.1';
SQL
