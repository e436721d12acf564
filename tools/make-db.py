#!/usr/bin/env python3
# Rebuilds src/main/assets/films32.db from src/main/db/films32.sql. Not run by the build: the .db
# is committed. Run from the project root.
import os, sqlite3

db = "src/main/assets/films32.db"
if os.path.exists(db):
    os.remove(db)
con = sqlite3.connect(db)
with open("src/main/db/films32.sql", encoding="utf-8") as f:
    con.executescript(f.read())
con.commit()
con.execute("VACUUM")
con.close()
