-- Zone database of the zone-list source (stand-in sample data): every zone is listed at once.
-- The tables are PrayerDatabase's; user_version 1 is the version PrayerDatabase opens with.
-- taqwimdata and islamic_date are filled in by the server from zones_list.times.
PRAGMA user_version = 1;
CREATE TABLE state( _id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, OneZone INTEGER);
CREATE TABLE taqwim( _id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, OriginalName TEXT, State TEXT, Country TEXT, Source TEXT, Url TEXT);
CREATE TABLE taqwimdata( _id INTEGER PRIMARY KEY AUTOINCREMENT, TaqwimID INTEGER, DateDay INTEGER, DateMonth INTEGER, DateYear INTEGER, Imsak TEXT, Subuh TEXT, Syuruk TEXT, Duha TEXT, Zohor TEXT, Asar TEXT, Maghrib TEXT, Isyak TEXT);
CREATE TABLE zone( _id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, StateID INTEGER, TaqwimID INTEGER, Latitude REAL, Longitude REAL);
CREATE TABLE islamic_date( _id INTEGER PRIMARY KEY AUTOINCREMENT, DateDay INTEGER, DateMonth INTEGER, DateYear INTEGER, IslamicDay INTEGER, IslamicMonth TEXT, IslamicYear INTEGER);
CREATE TABLE islamic_month( _id INTEGER PRIMARY KEY AUTOINCREMENT, DateMonth INTEGER, DateYear INTEGER, IslamicMonth TEXT, IslamicYear INTEGER);
INSERT INTO state VALUES(1, 'Kelantan', 1);
INSERT INTO state VALUES(2, 'Pulau Pinang', 1);
INSERT INTO taqwim VALUES(1, 'KTN01', 'Kota Bharu', 'Kelantan', 'Malaysia', 'Data contoh', 'http://127.0.0.1:18080/info/taqwim/KTN01');
INSERT INTO taqwim VALUES(2, 'PNG01', 'George Town', 'Pulau Pinang', 'Malaysia', 'Data contoh', 'http://127.0.0.1:18080/info/taqwim/PNG01');
INSERT INTO zone VALUES(1, 'Kota Bharu', 1, 1, 6.1254, 102.2381);
INSERT INTO zone VALUES(2, 'George Town', 2, 2, 5.4141, 100.3288);
