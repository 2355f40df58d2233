#!/bin/bash
# Runs the app here: starts the server stand-in (stubs/server) on 127.0.0.1:8080, the app's
# base_url, then the app's Robolectric host (stubs/host RunApp), which opens the launcher screen
# and prints its texts; stops the server at the end. Maven builds the app first when needed.
set -eu
cd "$(dirname "$0")/.."
GSON=$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar
[ -f "$GSON" ] || mvn -q dependency:get -Dartifact=com.google.code.gson:gson:2.10.1
mkdir -p target
java -cp "$GSON" stubs/server/StubServer.java 8080 > target/stub-server.log 2>&1 &
SERVER=$!
trap 'kill $SERVER' EXIT
for i in $(seq 1 100); do
  (exec 3<>/dev/tcp/127.0.0.1/8080) 2>/dev/null && break
  kill -0 $SERVER 2>/dev/null || { cat target/stub-server.log; exit 1; }
  sleep 0.3
done
mvn -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
echo "---- requests the stand-in answered:"
cat target/stub-server.log
