#!/usr/bin/env bash
# Starts the app here: builds if needed, then runs host.AppHost (the stand-in server on
# 127.0.0.1:8089 and the launcher activity under Robolectric). Pass "again" for a second launch.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test
exec java -Drobolectric.usePreinstrumentedJars=false \
    -cp target/test-classes:target/classes:target/aar/monitor/classes.jar:$(cat target/test-cp.txt) host.AppHost "$@"
