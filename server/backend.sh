#!/usr/bin/env bash
# The game backend on this machine: a private PostgreSQL cluster (127.0.0.1:5433) and Parse Server
# (http://127.0.0.1:1337/parse) with config.json; the players of players.json are loaded into an
# empty database.
#   server/backend.sh start   installs parse-server (npm ci) if needed, starts both, waits until healthy
#   server/backend.sh stop    stops both
set -euo pipefail
cd "$(dirname "$0")"
PG=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -1)
PGDATA=${CARCARDS_PGDATA:-/tmp/carcards-pg}
PGPORT=5433
RUN=(runuser -u postgres --)

start() {
    [ -d node_modules/parse-server ] || npm ci --no-audit --no-fund
    if [ ! -f "$PGDATA/PG_VERSION" ]; then
        mkdir -p "$PGDATA" && chown postgres "$PGDATA"
        "${RUN[@]}" $PG/initdb -D "$PGDATA" -U postgres --auth=trust >/dev/null
    fi
    if ! "${RUN[@]}" $PG/pg_ctl -D "$PGDATA" status >/dev/null; then
        "${RUN[@]}" $PG/pg_ctl -D "$PGDATA" -w -l "$PGDATA/log" \
            -o "-p $PGPORT -k /tmp -c listen_addresses=127.0.0.1" start >/dev/null
    fi
    local sql=("${RUN[@]}" psql -h 127.0.0.1 -p $PGPORT -U postgres -tAc)
    [ "$("${sql[@]}" "select 1 from pg_roles where rolname='carcards'")" = 1 ] ||
        "${sql[@]}" "create role carcards login password 'carcards'" >/dev/null
    [ "$("${sql[@]}" "select 1 from pg_database where datname='carcards'")" = 1 ] ||
        "${sql[@]}" "create database carcards owner carcards" >/dev/null
    if ! curl -sf http://127.0.0.1:1337/parse/health >/dev/null; then
        nohup node node_modules/parse-server/bin/parse-server config.json > parse-server.log 2>&1 &
        echo $! > parse-server.pid
        for _ in $(seq 60); do
            curl -sf http://127.0.0.1:1337/parse/health | grep -q '"ok"' && break
            sleep 1
        done
        curl -sf http://127.0.0.1:1337/parse/health | grep -q '"ok"' || { tail -20 parse-server.log; exit 1; }
    fi
    node seed.js
}

stop() {
    [ -f parse-server.pid ] && kill "$(cat parse-server.pid)" 2>/dev/null || true
    rm -f parse-server.pid
    [ -f "$PGDATA/PG_VERSION" ] && "${RUN[@]}" $PG/pg_ctl -D "$PGDATA" -m fast stop >/dev/null 2>&1 || true
}

case "${1:-}" in
    start) start ;;
    stop) stop ;;
    *) echo "usage: $0 start|stop" >&2; exit 2 ;;
esac
