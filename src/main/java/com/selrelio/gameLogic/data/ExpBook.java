/*
 * Tracks one kind of experience book: the exp it grants and its diamond price come from its
 * BookType, while only the owned count is saved and restored, as a single int.
 */
package com.selrelio.gameLogic.data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ExpBook implements Record{
	int exp;
	int number;
	int buyDiamond;
	BookType bookType;
	
	/**
	 * Adds the delta to the count with no floor, so a negative argument lowers it.
	 */
	public void addNumber(int number) {
		this.number += number;
	}
	
	public int getExp() {
		return exp;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public int getBuyDiamond() {
		return buyDiamond;
	}

	public void setBuyDiamond(int buyDiamond) {
		this.buyDiamond = buyDiamond;
	}

	@Override
	public void read(DataInputStream dis) throws IOException {
		number = dis.readInt();
	}

	@Override
	public void write(DataOutputStream dos) throws IOException {
		dos.writeInt(number);
	}

	@Override
	public void updateData() {
		
	}
	
	public enum BookType {
		/**初级*/
		primary(3,100,4),

		/**中级*/
		middle(4,500,20),

		/**高级*/
		advanced(5,5000,180);
		
		int id;
		int exp;
		int value;
		
		BookType(int id, int exp, int value) {
			this.id = id;
			this.exp = exp;
			this.value = value;
		}

		public int getId() {
			return id;
		}

		public int getExp() {
			return exp;
		}
		
		public int getValue() {
			return value;
		}

		/**
		 * Linear search over the constants; an id that matches none, such as 7, returns primary
		 * rather than null.
		 */
		public static BookType get(int id){
			BookType check = primary;
			for(BookType type : BookType.values()){
				if(id == type.id){
					check = type;
					break;
				}
			}
			return check;
		}
	}
}
